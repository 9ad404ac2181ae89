package app.ev.client;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Watches the touches on every activity the app shows. Keeps the last touch-down point as the
 * anchor point and requests pairing when the swipes up, up, down, down, left, right, left, right
 * are made.
 */
public class KonamiPairingView implements PairingView, Application.ActivityLifecycleCallbacks {
    private static final int UP = 0;
    private static final int DOWN = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 3;
    private static final int[] SEQUENCE = {UP, UP, DOWN, DOWN, LEFT, RIGHT, LEFT, RIGHT};

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile PairingListener listener;
    private volatile Point anchorPoint;
    private volatile int step = 0;
    private volatile Activity currentActivity;
    private float downX;
    private float downY;
    private ProgressBar progressBar;

    public KonamiPairingView(Application application) {
        this.application = application;
    }

    /**
     * Only activities created after this call are watched.
     */
    @Override
    public void start() {
        this.application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The last touch-down point in screen coordinates, or null before any touch.
     */
    @Override
    public Point getAnchorPoint() {
        return this.anchorPoint;
    }

    /**
     * Shows an indeterminate progress bar centred over the current activity, if there is one.
     */
    @Override
    public void showProgress() {
        this.mainHandler.post(() -> {
            Activity activity = this.currentActivity;
            if (activity == null || this.progressBar != null) {
                return;
            }
            ProgressBar bar = new ProgressBar(activity);
            bar.setIndeterminate(true);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            this.progressBar = bar;
        });
    }

    @Override
    public void hideProgress() {
        this.mainHandler.post(() -> {
            if (this.progressBar == null) {
                return;
            }
            ((ViewGroup) this.progressBar.getParent()).removeView(this.progressBar);
            this.progressBar = null;
        });
    }

    /**
     * The listener is called on the main thread each time the gesture completes.
     */
    @Override
    public void showSnapshot(PairingListener pairingListener) {
        this.listener = pairingListener;
    }

    @Override
    public void reset() {
        this.anchorPoint = null;
        this.step = 0;
    }

    /**
     * Replaces the window's callback with a proxy that sees each touch and then passes every call
     * on, unchanged, to the original callback.
     */
    private void watchTouches(Window window) {
        Window.Callback original = window.getCallback();
        window.setCallback((Window.Callback) Proxy.newProxyInstance(
                KonamiPairingView.class.getClassLoader(),
                new Class<?>[] {Window.Callback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("dispatchTouchEvent")) {
                        onTouch((MotionEvent) args[0]);
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }

    private void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.anchorPoint = new Point((int) this.downX, (int) this.downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - this.downX;
                float dy = event.getRawY() - this.downY;
                int slop = ViewConfiguration.get(this.application).getScaledTouchSlop();
                // Movement within the touch slop is a tap, not a swipe, and leaves the gesture as
                // it is.
                if (Math.max(Math.abs(dx), Math.abs(dy)) <= slop) {
                    break;
                }
                if (Math.abs(dx) > Math.abs(dy)) {
                    onSwipe(dx > 0 ? RIGHT : LEFT);
                } else {
                    onSwipe(dy > 0 ? DOWN : UP);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A wrong swipe restarts the sequence, counting as its first step when it is the sequence's
     * first swipe.
     */
    private void onSwipe(int direction) {
        if (direction == SEQUENCE[this.step]) {
            this.step++;
        } else {
            this.step = direction == SEQUENCE[0] ? 1 : 0;
        }
        if (this.step == SEQUENCE.length) {
            this.step = 0;
            Log.d("HeapEVPairingView", "Pairing gesture completed.");
            PairingListener pairingListener = this.listener;
            if (pairingListener != null) {
                pairingListener.onPairingRequested();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        watchTouches(activity.getWindow());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Cleared only when the same activity stops, so a late stop of an older activity leaves
        // the newer one in place.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
