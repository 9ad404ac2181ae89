package app.ev.client;

import android.util.Log;

import com.heapanalytics.__shaded__.com.google.protobuf.g_2;
import com.heapanalytics.android.internal.a2;

import java.net.URL;

/**
 * Posted when the user accepts the pairing code: confirms it to the server and, on success, pairs.
 */
class PairingAcceptedAction implements EventAction {

    private static final String TAG = "HeapPairingAccepted";

    private final PairingStateMachine stateMachine;
    private final EvNetDispatch sender;

    public PairingAcceptedAction(PairingStateMachine stateMachine, EvNetDispatch sender) {
        this.stateMachine = stateMachine;
        this.sender = sender;
    }

    @Override
    public void perform() {
        Log.d(TAG, "PairingAccepted event triggering.");

        final DeviceIdentity session = stateMachine.getSession();

        // The meta carries the pairing code as the session id.
        ControlFrame acceptMessage =
                ControlFrame.newBuilder()
                        .setMeta(session.buildPairingRequest())
                        .setPairAccept(g_2.F())
                        .build();

        a2<ControlFrame, PairingStatus> accept = new a2<>(acceptMessage,
                new a2.a<PairingStatus>() {
                    @Override
                    public void a(int statusCode, URL url,
                            PairingStatus response, Exception reason) {
                        if (statusCode >= 400 || reason != null) {
                            Log.w(TAG, "POST pair_accept failed (" + statusCode + ", " + reason + "). Ending EV pairing session.");
                            session.resetIdentity();
                            stateMachine.setState(PairingStateMachine.State.IDLE);
                            return;
                        }
                        // setState clears pending work, so the peaceout is posted after it. It ends
                        // the session after 15 minutes unless an event restarts it.
                        stateMachine.setState(PairingStateMachine.State.PAIRED);
                        stateMachine.postAtTime(new PostPeaceoutAction(stateMachine, sender), 900000L, PostPeaceoutAction.class);
                    }
                },
                PairingStatus.parser());
        sender.dispatch(accept);
    }
}
