package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ads SDK's interstitial load callback: gets the loaded ad or the load error. */
public abstract class InterstitialAdLoadCallback {
    /**
     * Abstract here; the SDK's callback methods have empty bodies.
     */
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
