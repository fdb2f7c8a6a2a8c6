package com.google.android.gms.ads.internal;

import android.content.Context;

/** Stand-in for the ads SDK's flag registry: every flag is off. */
public final class AdsFlags {
    /** Whether the initialization may run on a background thread. */
    public static final AdsFlag BACKGROUND_INITIALIZATION = new AdsFlag(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in's flags are fixed. */
    public static void load(Context context) {
    }

    /** The flag's value. */
    public Boolean read(AdsFlag flag) {
        return flag.get();
    }
}
