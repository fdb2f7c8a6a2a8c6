package com.google.android.gms.ads.internal;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's background executors: each task on a new thread. */
public final class AdsExecutors {
    public static final Executor BACKGROUND = task -> new Thread(task).start();
    public static final Executor SECONDARY = BACKGROUND;
}
