/*
 * Runs once at process start and wires long-lived objects in a fixed order: manifest meta-data
 * first, then analytics and the two Tag Manager providers, then the pairing state machine, and
 * finally the EV client and page-view screenshotter. One bitmap source and one pairing view are
 * shared by the client and the screenshotter. Both the state machine and the screenshotter receive
 * activity lifecycle callbacks.
 */
package com.elrono.vaesdothrak;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.PowerManager;

import app.ev.client.BitmapSource;
import app.ev.client.ClientForwarder;
import app.ev.client.DeviceIdentity;
import app.ev.client.EvClient;
import app.ev.client.KonamiPairingView;
import app.ev.client.PageviewScreenshotter;
import app.ev.client.PairingStateMachine;
import app.ev.client.PairingView;
import app.ev.client.ViewRootsBitmapSource;
import app.ev.server.EvServer;
import app.heap.HeapFacade;

import com.elrono.vaesdothrak.GTMClass.GTMAmplitudeProvider;
import com.elrono.vaesdothrak.GTMClass.GTMFacebookProvider;
import com.heapanalytics.android.internal.h1;
import com.heapanalytics.android.internal.q;

/**
 * Starts analytics, gives the Tag Manager providers the application context, and joins the EV
 * client's pipeline to the analytics SDK. Settings come from the manifest's meta-data.
 */
public class MainApplication extends Application {
    /** Kept for the life of the app: the EV server it talks to, and the client. */
    EvServer evServer;
    EvClient evClient;
    PageviewScreenshotter stages;

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle settings;
        try {
            // Reads this app's own package info with meta-data; a NameNotFoundException is
            // rethrown unchecked, so startup fails rather than running without settings.
            settings = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }

        // Manifest meta-data may store the app id as a number or a string; String.valueOf turns
        // either into text.
        HeapFacade.initialize(this, String.valueOf(settings.get("heap.app_id")));
        GTMAmplitudeProvider.setApplicationContext(this);
        GTMFacebookProvider.setApplicationContext(this);

        DeviceIdentity identity = new DeviceIdentity(settings.getString("ev.client_key"), q.ANDROID, this);
        PairingStateMachine stateMachine = new PairingStateMachine(identity,
                getSystemService(PowerManager.class), getSystemService(BatteryManager.class));
        // Registered before the screenshotter, so it is called first for each activity event.
        registerActivityLifecycleCallbacks(stateMachine);

        BitmapSource screen = new ViewRootsBitmapSource();
        PairingView pairingView = new KonamiPairingView(this);
        evServer = new EvServer();
        evClient = EvClient.create(this, evServer, screen, pairingView, stateMachine,
                settings.getBoolean("ev.persist_screenshots"));
        stages = new PageviewScreenshotter(evClient, screen, pairingView, new ClientForwarder(evClient, null));
        registerActivityLifecycleCallbacks(stages);
        // The same screenshotter that gets lifecycle callbacks is also handed to h1.a.
        h1.a(stages);
    }
}
