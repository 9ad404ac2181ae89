/*
 * Starts pairing only when the state machine is idle, by moving the state to PAIRING_INITIATION
 * and posting PostPairStartAction.
 */
package app.ev.client;

import android.util.Log;

class KonamiPairingAction implements EventAction {
    private final PairingStateMachine stateMachine;
    private final EvNetDispatch dispatcher;

    public KonamiPairingAction(PairingStateMachine stateMachine, EvNetDispatch dispatcher) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
    }

    @Override
    public void perform() {
        Log.d("HeapKonami", "Konami event triggering.");
        // Other states are ignored; the state is set before posting, so a later trigger already
        // sees a non-idle state.
        if (this.stateMachine.getState() == PairingStateMachine.State.IDLE) {
            this.stateMachine.setState(PairingStateMachine.State.PAIRING_INITIATION);
            this.stateMachine.post(new PostPairStartAction(this.stateMachine, this.dispatcher));
        }
    }
}
