/*
 * Sends a pair-reject control frame, with the session's pairing request as meta, then resets the
 * session identity and returns the state machine to IDLE. The reset and state change happen in
 * perform itself, not in the response callback, so they do not depend on the server's answer.
 */
package app.ev.client;

import android.util.Log;

import com.heapanalytics.__shaded__.com.google.protobuf.g_2;
import com.heapanalytics.android.internal.a2;

import java.net.URL;

/**
 * Posted when the user rejects the pairing code: tells the server and drops the session.
 */
class PairingRejectedAction implements EventAction {

    private static final String TAG = "HeapPairingRejected";

    private final PairingStateMachine stateMachine;
    private final EvNetDispatch sender;

    public PairingRejectedAction(PairingStateMachine stateMachine, EvNetDispatch sender) {
        this.stateMachine = stateMachine;
        this.sender = sender;
    }

    @Override
    public void perform() {
        Log.d(TAG, "PairingRejected event triggering.");

        final DeviceIdentity session = stateMachine.getSession();

        // Built before resetIdentity below, so the message still carries the current session.
        ControlFrame rejectMessage =
                ControlFrame.newBuilder()
                        .setMeta(session.buildPairingRequest())
                        .setPairReject(g_2.F())
                        .build();

        // The callback ignores every argument, so neither the status code nor a failure reason
        // changes anything.
        sender.dispatch(new a2<>(rejectMessage,
                new a2.a<PairingStatus>() {
                    @Override
                    public void a(int statusCode, URL url, PairingStatus response, Exception reason) {}
                },
                PairingStatus.parser()));

        // Runs right after dispatch is called, whatever the server replies.
        session.resetIdentity();
        stateMachine.setState(PairingStateMachine.State.IDLE);
    }
}
