package com.google.android.gms.ads.internal;

/** Stand-in for the ads SDK's client holder: its flags read flag values. */
public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final AdsFlags flags = new AdsFlags();
}
