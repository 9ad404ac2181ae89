// Stand-in for the analytics SDK's static API, which HeapFacade fronts. It keeps the app id, a
// random user id (new after reset), the identity and the properties, logs each call (tag
// "HeapStandIn") and uploads nothing. Each tracked event, and a pageview for each activity started,
// goes to the stage chain that the app hands to a(x1), on one worker thread of its own, in order.
package com.heapanalytics.android.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class h1 {
    private static final String TAG = "HeapStandIn";

    private static String appId;
    private static String userId = UUID.randomUUID().toString();
    private static String identity;
    private static final Map<String, String> userProperties = new HashMap<>();
    private static final Map<String, String> globalProperties = new HashMap<>();
    /** Events tracked since the last flush. */
    private static final List<n0> held = new ArrayList<>();
    private static volatile x1 stages;
    private static ExecutorService worker;

    public static synchronized void w(Context context, String id) {
        Log.i(TAG, "initialize " + id);
        appId = id;
        worker = Executors.newSingleThreadExecutor(new p1());
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new PageviewCallbacks());
    }

    /** Takes the stage chain that each event goes to. */
    public static void a(x1 stageChain) {
        stages = stageChain;
    }

    public static synchronized void A(String value) {
        Log.i(TAG, "setAppKey " + value);
        appId = value;
    }

    public static synchronized void v(String value) {
        Log.i(TAG, "setIdentity " + value);
        identity = value;
    }

    public static synchronized String u() {
        Log.i(TAG, "getUserId " + userId);
        return userId;
    }

    public static synchronized void c(Map<String, String> properties) {
        Log.i(TAG, "setUserProperties " + properties);
        userProperties.putAll(properties);
    }

    public static synchronized void b(Map<String, String> properties) {
        Log.i(TAG, "setGlobalProperties " + properties);
        globalProperties.putAll(properties);
    }

    public static synchronized void D(String name, Map<String, String> properties) {
        Log.i(TAG, "track " + name + " " + properties);
        emit(n0.newBuilder().setKind(n0.b.CUSTOM).setName(name).build());
    }

    public static synchronized void B() {
        Log.i(TAG, "flush " + held.size());
        held.clear();
    }

    public static synchronized void e() {
        Log.i(TAG, "reset");
        userId = UUID.randomUUID().toString();
        identity = null;
        userProperties.clear();
    }

    private static synchronized void emit(n0 event) {
        held.add(event);
        x1 target = stages;
        if (worker != null && target != null) {
            worker.execute(() -> target.a(event));
        }
    }

    /** A PAGEVIEW for each activity started: a navigation when another one is still started. */
    private static class PageviewCallbacks implements Application.ActivityLifecycleCallbacks {
        private final Set<Activity> started = new HashSet<>();

        @Override
        public void onActivityStarted(Activity activity) {
            q0.b source = started.isEmpty() ? q0.b.FIRST_SCREEN : q0.b.ACTIVITY_NAVIGATION;
            started.add(activity);
            emit(n0.newBuilder().setKind(n0.b.PAGEVIEW).setName(activity.getClass().getName())
                    .setPageview(q0.newBuilder().setSource(source)).build());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
