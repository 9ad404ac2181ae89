/*
 * Tells the server the pairing is ending by dispatching a disconnect control frame, then at once
 * resets the session identity and returns the state machine to IDLE. The response callback is
 * empty, so the local teardown never waits for or depends on the reply.
 */
package app.ev.client;

import android.util.Log;

import com.heapanalytics.__shaded__.com.google.protobuf.g_2;
import com.heapanalytics.android.internal.a2;

import java.net.URL;

class PostPeaceoutAction implements EventAction {

    private static final String TAG = "HeapPostPeaceout";

    private final PairingStateMachine stateMachine;
    private final EvNetDispatch sender;

    public PostPeaceoutAction(PairingStateMachine stateMachine, EvNetDispatch sender) {
        this.stateMachine = stateMachine;
        this.sender = sender;
    }

    @Override
    public void perform() {
        Log.d(TAG, "PostPeaceout event triggering.");

        final DeviceIdentity session = stateMachine.getSession();

        ControlFrame peaceoutMessage =
                ControlFrame.newBuilder()
                        .setMeta(session.buildPairingRequest())
                        .setDisconnect(g_2.F())
                        .build();

        a2<ControlFrame, PairingStatus> peaceout =
                new a2<>(
                        peaceoutMessage,
                        new a2.a<PairingStatus>() {
                            @Override
                            public void a(
                                    int statusCode,
                                    URL url,
                                    PairingStatus response,
                                    Exception reason) {}
                        },
                        PairingStatus.parser());
        sender.dispatch(peaceout);

        // Runs after the frame was built and dispatched, so its metadata was taken before the
        // reset; setState then drops any pending actions, such as a queued pair-start retry.
        session.resetIdentity();
        stateMachine.setState(PairingStateMachine.State.IDLE);
    }
}
