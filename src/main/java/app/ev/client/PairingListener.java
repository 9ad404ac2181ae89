/*
 * Callback for a request to start pairing; EvClient answers it by starting pairing unless it is
 * already under way.
 */
package app.ev.client;

public interface PairingListener {
    public void onPairingRequested();
}
