package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner size: the width given, a standard banner's height. */
public class AdSize {
    public final int widthDp;
    public final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Height fixed at 50; the SDK adapts it to the screen.
        return new AdSize(widthDp, 50);
    }
}
