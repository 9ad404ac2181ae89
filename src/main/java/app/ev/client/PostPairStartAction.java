/*
 * Asks the server to start pairing by dispatching a control frame through EvNetDispatch, then
 * reacts to the returned PairingStatus. A pending reply schedules a new instance with a higher
 * retry count four seconds later. A pairing code is stored as the session id, moves the state
 * machine to PAIRING_VERIFICATION and is shown in a confirmation dialog on the main thread, whose
 * buttons post PairingAcceptedAction or PairingRejectedAction. An error status, a reported
 * exception, an unexpected reply or a missing activity resets the identity and returns to IDLE.
 */
package app.ev.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heapanalytics.__shaded__.com.google.protobuf.g_2;
import com.heapanalytics.android.internal.a2;
import com.heapanalytics.android.internal.b1;
import com.heapanalytics.android.internal.c1;

import java.net.URL;

class PostPairStartAction implements EventAction {

    private static final String TAG = "HeapPostPairStart";

    private final PairingStateMachine stateMachine;
    private final EvNetDispatch sender;
    /**
     * Number of pending replies already seen in this pairing attempt; it is 0 when created through
     * the public constructor.
     */
    private final int retryCount;

    public PostPairStartAction(PairingStateMachine stateMachine, EvNetDispatch sender) {
        this(stateMachine, sender, 0);
    }

    private void startVerification() {
        // Called from a dialog button on the main thread, outside the state machine's handler
        // wrapper, so failures are reported here instead.
        try {
            // Post the action for an accepted pairing code
            stateMachine.post(new PairingAcceptedAction(stateMachine, sender));
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable throwable) {
            b1.a(throwable);
            c1.a(throwable);
        }
    }

    private void cancelPairing() {
        try {
            // Post the action for a rejected pairing code
            stateMachine.post(new PairingRejectedAction(stateMachine, sender));
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable throwable) {
            b1.a(throwable);
            c1.a(throwable);
        }
    }

    private void onRejectClicked(DialogInterface dialog, int which) {
        cancelPairing();
    }

    private void onAcceptClicked(DialogInterface dialog, int which) {
        startVerification();
    }

    private void showPairingCodeDialog(final DeviceIdentity session, final String pairingCode) {
        try {
            // Null before any activity starts and after the current one stops, for example with
            // the app in the background, so there is nothing to attach a dialog to.
            final Activity currentActivity = stateMachine.getCurrentActivity();
            if (currentActivity == null) {
                Log.w(TAG, "Failed to retrieve current activity required for AlertDialog. Unpairing.");

                // Cleanup session.
                session.resetIdentity();
                stateMachine.setState(PairingStateMachine.State.IDLE);
                return;
            }

            new AlertDialog.Builder(currentActivity)
                    .setMessage("Please confirm that the following pairing code matches the one in " + "your browser: "
                            + pairingCode + ".")
                    .setNegativeButton("Reject", (DialogInterface d, int i) -> onRejectClicked(d, i))
                    .setPositiveButton("Accept", (DialogInterface d, int i) -> onAcceptClicked(d, i))
                    .create()
                    .show();
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable throwable) {
            b1.a(throwable);
            c1.a(throwable);
        }
    }

    private void showPairingCodeAsync(final String pairingCode, final DeviceIdentity session) {
        // AlertDialog must be built and shown on the UI thread, so the dialog is always created on
        // the main looper, whatever thread delivers the response.
        new Handler(Looper.getMainLooper()).post(() -> showPairingCodeDialog(session, pairingCode));
    }

    @Override
    public void perform() {
        Log.d(TAG, "PostPairStart event triggering.");

        // Requests go out with counts 0 through 14, and each pending reply waits 4 s, so the
        // instance with count 15 stops after 15 requests and at least 60 s of waiting.
        if (retryCount == 15) {
            // Reached the maximum number of retries; stop the pairing session.
            stateMachine.setState(PairingStateMachine.State.IDLE);
            return;
        }

        final DeviceIdentity session = stateMachine.getSession();

        // Newly built message to indicate our attempt to pair.
        ControlFrame pairStartMessage = ControlFrame.newBuilder().setMeta(session.buildPairingRequest()).setPairStart(
                g_2.F()).build();

        a2<ControlFrame, PairingStatus> pairStartRequest = new a2<>(pairStartMessage,
                new a2.a<PairingStatus>() {
                    @Override
                    public void a(int statusCode, URL url,
                            PairingStatus response, Exception reason) {
                        // An error status or a non-null reason ends the attempt before response is
                        // read.
                        if (statusCode >= 400 || reason != null) {
                            // Something went wrong. Log details and terminate the pairing.
                            if (statusCode >= 400) {
                                Log.w(TAG, "POST pair_start returned " + Integer.toString(statusCode)
                                        + " response. Ending EV pairing session.");
                            } else {
                                Log.w(TAG, "POST pair_start failed due to following exception: ", reason);
                                Log.w(TAG, "Ending EV pairing session.");
                            }

                            // Reset the pairing session ID.
                            session.resetIdentity();
                            stateMachine.setState(PairingStateMachine.State.IDLE);
                            return;
                        }

                        if (response.getBodyCase() == PairingStatus.PairingKind.PAIRING_PENDING) {
                            // Retry after 4 seconds.
                            stateMachine.postDelayed(
                                    new PostPairStartAction(stateMachine, sender, retryCount + 1), 4000);
                        } else if (response.getBodyCase() == PairingStatus.PairingKind.PAIRING_CODE) {
                            final String pairingCode = response.getPairingCode();

                            // Successfully received code from server. Store it in our session.
                            session.setSessionId(pairingCode);

                            // Move to pairing verification state.
                            stateMachine.setState(PairingStateMachine.State.PAIRING_VERIFICATION);

                            // Let user know what the code is.
                            showPairingCodeAsync(pairingCode, session);
                        } else {
                            Log.e(TAG, "Unexpected response type: " + response.getBodyCase().name() + "!!");
                            // Unknown body kinds are treated like failures: the identity is reset
                            // and pairing ends.
                            session.resetIdentity();
                            stateMachine.setState(PairingStateMachine.State.IDLE);
                        }
                    }
                },
                PairingStatus.parser());

        sender.dispatch(pairStartRequest);
    }

    /**
     * Used for retries with a nonzero count; other callers start at 0 through the public
     * constructor.
     */
    PostPairStartAction(PairingStateMachine stateMachine, EvNetDispatch sender, int retryCount) {
        this.stateMachine = stateMachine;
        this.sender = sender;
        this.retryCount = retryCount;
    }
}
