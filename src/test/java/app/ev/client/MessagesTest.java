/*
 * Round-trips the control-frame messages through their wire form and checks what parsing keeps:
 * the frame kind picked by each setter, the meta and nested event data, merging when two frames
 * are read as one stream, the PairingStatus body read from hand-written fields, and default
 * instances for unset fields. meta builds the shared PairingRequest2, and roundTrip serializes a
 * frame and parses it back.
 */
package app.ev.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.heapanalytics.__shaded__.com.google.protobuf.ByteString;
import com.heapanalytics.__shaded__.com.google.protobuf.CodedOutputStream;
import com.heapanalytics.__shaded__.com.google.protobuf.g_2;
import com.heapanalytics.android.internal.n0;
import com.heapanalytics.android.internal.t;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class MessagesTest {
    /**
     * A null device id leaves DeviceInfo unset, so the merge test can write a meta that carries
     * only a session id. The pairing type is always 1.
     */
    private static PairingRequest2 meta(String clientKey, String deviceId, String sessionId) {
        PairingRequest2.PairingRequestBuilder meta = PairingRequest2.newBuilder().setClientKey(clientKey)
                .setSessionId(sessionId).setPairingType(1);
        if (deviceId != null) {
            meta.setDeviceInfo(DeviceInfo.newBuilder().setDeviceId(deviceId));
        }
        return meta.build();
    }

    private static ControlFrame roundTrip(ControlFrame frame) throws IOException {
        // Uses the frame's own parser, so any field lost on the wire shows up as its default
        // value.
        return frame.getParserForType().parseFrom(frame.toByteArray());
    }

    @Test
    public void controlFrameRoundTripsEachKind() throws IOException {
        PairingRequest2 meta = meta("key", "device", "");
        ControlFrame[] frames = {
                ControlFrame.newBuilder().setMeta(meta).setPairStart(g_2.F()).build(),
                ControlFrame.newBuilder().setMeta(meta).setPairAccept(g_2.F()).build(),
                ControlFrame.newBuilder().setMeta(meta).setPairReject(g_2.F()).build(),
                ControlFrame.newBuilder().setMeta(meta).setHeartbeat(g_2.F()).build(),
                ControlFrame.newBuilder().setMeta(meta).setDisconnect(g_2.F()).build(),
        };
        // kinds[i] is the kind expected for frames[i], so the two arrays must stay in the same
        // order.
        ControlFrame.FrameKind[] kinds = {ControlFrame.FrameKind.PAIR_START, ControlFrame.FrameKind.PAIR_ACCEPT,
                ControlFrame.FrameKind.PAIR_REJECT, ControlFrame.FrameKind.HEARTBEAT, ControlFrame.FrameKind.DISCONNECT};
        for (int i = 0; i < frames.length; i++) {
            ControlFrame parsed = roundTrip(frames[i]);
            assertEquals(kinds[i], parsed.getKind());
            assertEquals("key", parsed.getMeta().getClientKey());
            assertEquals("device", parsed.getMeta().getDeviceInfo().getDeviceId());
        }

        // Comparing the whole parsed request to request.build() checks every nested field,
        // including the payload, not only the single session value asserted before it.
        PairingRequest.Builder request = PairingRequest.getDefaultInstance().toBuilder()
                .setSessionInfo(t.I().x(12).y(34))
                .setPayload(ByteString.copyFromUtf8("jpeg"));
        ControlFrame event = roundTrip(ControlFrame.newBuilder().setMeta(meta).setEvent(Event.newBuilder()
                .setEventData(n0.newBuilder().setKind(n0.b.CUSTOM).setName("clicked").build())
                .setRequest(request)).build());
        assertEquals(ControlFrame.FrameKind.EVENT, event.getKind());
        assertEquals("clicked", event.getEvent().getEventData().getName());
        assertEquals(34, event.getEvent().getRequest().getSessionInfo().getY());
        assertEquals(request.build(), event.getEvent().getRequest());
    }

    @Test
    public void repeatedMetaMergesAndKindStays() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Two frames written into one buffer and parsed as one message merge, as protobuf does for
        // concatenated messages: message fields merge field by field, and a later non-empty scalar
        // wins.
        ControlFrame.newBuilder().setMeta(meta("key", "device", "")).setPairStart(g_2.F()).build().writeTo(bytes);
        // This frame sets no kind, an empty client key and no device. So "key", "device" and
        // PAIR_START from the first frame survive, and the session id "code" is added.
        ControlFrame.newBuilder().setMeta(meta("", null, "code")).build().writeTo(bytes);

        ControlFrame merged = ControlFrame.newBuilder().build().getParserForType().parseFrom(bytes.toByteArray());

        assertEquals("key", merged.getMeta().getClientKey());
        assertEquals("device", merged.getMeta().getDeviceInfo().getDeviceId());
        assertEquals("code", merged.getMeta().getSessionId());
        assertEquals(ControlFrame.FrameKind.PAIR_START, merged.getKind());
    }

    @Test
    public void pairingStatusParsesEachBodyAndSkipsUnknownFields() throws IOException {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(pending);
        // An empty message in field 1 on its own selects the pending body.
        out.writeMessage(1, g_2.F());
        out.flush();
        assertEquals(PairingStatus.PairingKind.PAIRING_PENDING,
                PairingStatus.parser().parseFrom(pending.toByteArray()).getBodyCase());

        ByteArrayOutputStream code = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(code);
        // Field 9 comes first and is read past without error. Field 4 is written but not checked.
        // The body case follows field 2, and with no field 3, isReceiverConnected reads false.
        out.writeString(9, "unknown");
        out.writeString(2, "123456");
        out.writeUInt32(4, 30);
        out.flush();
        PairingStatus status = PairingStatus.parser().parseFrom(code.toByteArray());
        assertEquals(PairingStatus.PairingKind.PAIRING_CODE, status.getBodyCase());
        assertEquals("123456", status.getPairingCode());
        assertTrue(!status.isReceiverConnected());

        ByteArrayOutputStream connected = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(connected);
        // Field 3 set to true selects the connected body, and the pairing code then reads as the
        // empty default.
        out.writeBool(3, true);
        out.flush();
        status = PairingStatus.parser().parseFrom(connected.toByteArray());
        assertEquals(PairingStatus.PairingKind.RECEIVER_CONNECTED, status.getBodyCase());
        assertTrue(status.isReceiverConnected());
        assertEquals("", status.getPairingCode());
    }

    @Test
    public void unsetMessageFieldsReadAsDefaultInstances() {
        // An empty frame has no kind. Each message getter below must return the shared default
        // instance itself, not null or a fresh copy, and the frame writes nothing on the wire.
        ControlFrame frame = ControlFrame.newBuilder().build();
        assertEquals(ControlFrame.FrameKind.KIND_NOT_SET, frame.getKind());
        assertSame(PairingRequest2.getDefaultInstance(), frame.getMeta());
        assertSame(Event.getDefaultInstance(), frame.getEvent());
        assertSame(PairingRequest.getDefaultInstance(), Event.getDefaultInstance().getRequest());
        assertSame(n0.getDefaultInstance(), Event.getDefaultInstance().getEventData());
        assertSame(DeviceInfo.getDefaultInstance(), PairingRequest.getDefaultInstance().getDeviceInfo());
        assertSame(t.H(), PairingRequest.getDefaultInstance().getSessionInfo());
        assertSame(DeviceInfo.getDefaultInstance(), PairingRequest2.getDefaultInstance().getDeviceInfo());
        assertEquals(0, frame.getSerializedSize());
    }
}
