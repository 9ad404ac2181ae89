/*
 * Operations a pairing screen offers: start, anchor point, progress, snapshot, reset.
 */
package app.ev.client;

import android.graphics.Point;

public interface PairingView {

    void start();

    Point getAnchorPoint();

    void showProgress();

    void hideProgress();

    void showSnapshot(PairingListener pairingListener);

    void reset();
}
