package com.google.android.gms.ads.internal;

/** Stand-in for the ads SDK's initialization listener held by its settings manager. */
public final class InitializationListener {
    public final MobileAdsManager manager;

    public InitializationListener(MobileAdsManager manager) {
        this.manager = manager;
    }
}
