package com.google.android.gms.ads.internal;

import android.util.Log;

/** Stand-in for the ads SDK's logger. */
public final class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
