/*
 * Keeps one StateReceiver registered with the resolved context while listeners exist or listening
 * is switched on, and unregisters it otherwise, re-checking this on each setListening call. Each
 * received intent goes to the subclass's handleIntent, and notifyListeners passes a state to the
 * current listeners. The public methods synchronize on this object, so registration changes and
 * notifications do not interleave.
 */
package app.state.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.state.common.ContextUtils;

import com.google.android.play.core.internal.g_2;

import java.util.HashSet;
import java.util.Set;

/**
 * Base class that forwards received broadcasts to a set of listeners, {@code
 * StateListener<StateT>}.
 *
 * <p>The broadcast receiver is registered while there are listeners or listening is enabled.
 *
 * @param <StateT> The type of state to broadcast.
 */
public abstract class StateBroadcaster<StateT> {

    protected final Set<StateListener<StateT>> listeners = new HashSet<>();

    protected final g_2 coreManager;

    private final IntentFilter intentFilter;

    private final Context context;

    private StateReceiver receiver = null;

    private volatile boolean listening = false;

    protected StateBroadcaster(g_2 coreManager, IntentFilter intentFilter, Context context) {
        this.coreManager = coreManager;
        this.intentFilter = intentFilter;
        this.context = ContextUtils.resolve(context);
    }

    protected abstract void handleIntent(Context context, Intent intent);

    private void updateRegistration() {
        if (!listeners.isEmpty() || listening) {
            register();
        } else {
            unregister();
        }
    }

    public final synchronized void setListening(boolean listening) {
        this.listening = listening;
        updateRegistration();
    }

    public final synchronized void notifyListeners(StateT state) {
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // does not break the loop.
        for (StateListener<StateT> listener : new HashSet<>(listeners)) {
            listener.onStateChanged(state);
        }
    }

    public final synchronized boolean isListening() {
        // Reports whether a receiver is actually registered, which can be true with the listening
        // flag off while listeners remain.
        return receiver != null;
    }

    private void register() {
        // The null checks make register and unregister idempotent; Android throws when
        // unregistering a receiver that is not registered.
        if (receiver == null) {
            receiver = new StateReceiver(this);
            context.registerReceiver(receiver, this.intentFilter);
        }
    }

    private void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
