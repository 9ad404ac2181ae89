/*
 * Holds the pairing state and runs EventAction steps on its own background HandlerThread, while
 * also tracking the most recently started activity and reporting screen and charging status.
 * Actions posted through post or postDelayed carry the state current at posting time as their
 * token. setState removes every pending action before switching, so scheduled work does not
 * outlive the state it was posted in. Exceptions thrown by an action are passed to b1 and c1
 * instead of escaping the handler thread.
 */
package app.ev.client;

import android.app.Activity;
import android.app.Application;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.heapanalytics.android.internal.b1;
import com.heapanalytics.android.internal.c1;

public class PairingStateMachine implements Application.ActivityLifecycleCallbacks {

  private static final String TAG = "HeapEVStateMachine";

  public enum State {
    IDLE,
    PAIRING_INITIATION,
    PAIRING_VERIFICATION,
    PAIRED
  }

  private volatile State state;
  private final DeviceIdentity session;
  private final PowerManager powerManager;
  private final BatteryManager batteryManager;
  private final Handler handler;
  private Activity currentActivity = null;

  /**
   * Creates a state machine for EV pairing.
   *
   * @param session Session used for pairing.
   * @param powerManager Service used to determine power state of device.
   * @param batteryManager Service used to determine if device is charging.
   */
  public PairingStateMachine(
      DeviceIdentity session, PowerManager powerManager, BatteryManager batteryManager) {
    HandlerThread handlerThread = new HandlerThread("android-pairing-handler-thread");
    handlerThread.start();
    // The thread started here runs every posted action until shutdown quits its looper.
    handler = new Handler(handlerThread.getLooper());

    this.session = session;
    this.powerManager = powerManager;
    this.batteryManager = batteryManager;
    this.state = State.IDLE;
  }

  public void cancelPending(Object token) {
    handler.removeCallbacksAndMessages(token);
  }

  public void post(EventAction action) {
    postDelayed(action, 0);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {
    // Cleared only when the stopping activity is still the current one, because the next
    // activity's onStart can arrive before the previous one's onStop.
    if (currentActivity == activity) {
      currentActivity = null;
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  // State related:

  public DeviceIdentity getSession() {
    return session;
  }

  public synchronized State getState() {
    return state;
  }

  public boolean isScreenInteractive() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
      // Legacy config for compatibility with API < 20
      return powerManager.isScreenOn();
    }
    return powerManager.isInteractive();
  }

  public boolean isCharging() {
    // BatteryManager.isCharging exists from API 23; on earlier versions this always reports false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return batteryManager.isCharging();
    }

    return false;
  }

  public void postDelayed(EventAction event, long delayMilliseconds) {
    // Using the current state as the token lets cancelPending(state) drop everything posted while
    // in that state.
    postAtTime(event, delayMilliseconds, state);
  }

  public void postAtTime(EventAction event, long delayMilliseconds, Object token) {
    // The delay is added to uptimeMillis, so it is relative to now and does not count time the
    // device spends in deep sleep.
    handler.postAtTime(
        () -> {
          try {
            event.perform();
          } catch (ThreadDeath e) {
            throw e;
          } catch (Throwable throwable) {
            b1.a(throwable);
            c1.a(throwable);
          }
        },
        token,
        SystemClock.uptimeMillis() + delayMilliseconds);
  }

  void shutdown() {
    handler.removeCallbacksAndMessages(null);
    // quitSafely ends the looper once already-due messages are handled, and the queue was emptied
    // just above.
    handler.getLooper().quitSafely();
  }

  public synchronized void setState(State state) {
    Log.d(TAG, "Updating state from " + this.state.name() + " to " + state.name() + ".");

    // Clear all pending events before switching state.
    handler.removeCallbacksAndMessages(null);
    this.state = state;
  }
}
