package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's interstitial: no network, no real ad. A load hands the callback an
 * interstitial on the main thread; showing it is only logged.
 */
public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds: this load never calls onAdFailedToLoad, whereas the SDK's load can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "interstitial shown on " + activity.getClass().getSimpleName());
    }
}
