/*
 * Broadcast receiver that forwards each received intent, with its context, to the owning
 * StateBroadcaster's handleIntent and keeps no other state.
 */
package app.state.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StateReceiver extends BroadcastReceiver {

    final StateBroadcaster owner;

    StateReceiver(StateBroadcaster owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.handleIntent(context, intent);
    }

}
