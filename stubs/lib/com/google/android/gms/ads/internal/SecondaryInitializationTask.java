package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's second initialization task: the same work, for the other executor. */
public final class SecondaryInitializationTask extends InitializationTask {
    public SecondaryInitializationTask(MobileAdsManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
