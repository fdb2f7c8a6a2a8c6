package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's initialization manager: no network. The caller queues its listeners
 * and starts it; finishInitialization marks it initialized and calls each queued listener.
 */
public final class MobileAdsManager {
    private static MobileAdsManager instance;

    public final Object stateLock = new Object();
    public final Object settingManagerLock = new Object();
    /** Listeners waiting for the initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public MobileAdsSettingManager settingManager;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public String getInitializationStatus() {
        return isInitialized ? "initialized" : isInitializing ? "initializing" : "not initialized";
    }

    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new MobileAdsSettingManager();
        }
    }

    public void finishInitialization(Context context) {
        List<OnInitializationCompleteListener> queued;
        synchronized (stateLock) {
            isInitialized = true;
            isInitializing = false;
            queued = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete();
        }
    }

    /** The SDK's settings manager. */
    public static final class MobileAdsSettingManager {
        public InitializationListener initializationListener;
        public AdapterCreator adapterCreator;

        public void setInitializationListener(InitializationListener listener) throws RemoteException {
            initializationListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
