/*
 * Work posted to the PairingStateMachine and run through perform.
 */
package app.ev.client;

interface EventAction {
    void perform();
}
