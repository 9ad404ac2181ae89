/*
 * Holds the identity this device shows when pairing: a fixed client key and platform, a device
 * name read once at construction, a random device id and an optional session id.
 * buildPairingRequest packs the current values into a new PairingRequest2 on each call, so a reset
 * or a new session id shows up in the next request.
 */
package app.ev.client;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.heapanalytics.android.internal.q;

import java.util.UUID;

public class DeviceIdentity {
    public DeviceIdentity(String clientKey, q platform, Context context) {
        this.clientKey = clientKey;
        this.platform = platform;
        this.deviceName = this.readDeviceName(context);
        // Each new instance gets a fresh random UUID as its device id.
        this.deviceId = this.generateDeviceId();
    }

    private String readDeviceName(Context context) {
        String advertisedName = null;
        // The name falls back from the Bluetooth name to Build.MODEL, then to fixed text.
        if (context.getPackageManager().checkPermission("android.permission.BLUETOOTH", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                advertisedName = adapter.getName();
            }
        }
        if (advertisedName == null) {
            advertisedName = Build.MODEL;
        }
        if (advertisedName == null) {
            advertisedName = "DEVICE NAME NOT FOUND";
        }
        return advertisedName;
    }

    private String generateDeviceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Gives the device a new id and drops the session id, so the next request goes out with no
     * session field at all.
     */
    public void resetIdentity() {
        this.deviceId = this.generateDeviceId();
        this.sessionId = null;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public PairingRequest2 buildPairingRequest() {
        DeviceInfo.Builder deviceInfo = DeviceInfo.newBuilder();
        deviceInfo.setDeviceId(this.deviceId);
        deviceInfo.setDeviceName(this.deviceName);
        deviceInfo.setPlatform(this.platform);
        PairingRequest2.PairingRequestBuilder pairingRequest = PairingRequest2.newBuilder();
        pairingRequest.setDeviceInfo(deviceInfo);
        pairingRequest.setClientKey(this.clientKey);
        // A null session id leaves the builder's empty default, and an empty string is not
        // serialized.
        if (this.sessionId != null) {
            pairingRequest.setSessionId(this.sessionId);
        }
        // A pairing type of 1 is nonzero, so, unlike a zero, it is written to the wire.
        pairingRequest.setPairingType(1);
        return pairingRequest.build();
    }

    private final String clientKey;
    private final q platform;
    private final String deviceName;
    private String deviceId;
    private String sessionId;
}
