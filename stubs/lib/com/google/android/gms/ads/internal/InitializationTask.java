package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's initialization task: finishes it on the executor that runs it. */
public class InitializationTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public InitializationTask(MobileAdsManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.finishInitialization(context);
    }
}
