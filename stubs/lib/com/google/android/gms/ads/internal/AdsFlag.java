package com.google.android.gms.ads.internal;

/** Stand-in for the ads SDK's flag: a fixed value. */
public final class AdsFlag {
    public static final AdsFlag INITIALIZE_ON_BACKGROUND = new AdsFlag(Boolean.FALSE);
    public static final AdsFlag INITIALIZE_ON_SECONDARY = new AdsFlag(Boolean.FALSE);

    public final Boolean value;

    public AdsFlag(Boolean value) {
        this.value = value;
    }

    public Boolean get() {
        return value;
    }
}
