package androidx.activity.result;

import ads.AdLoadError;

/** Stand-in for the ads SDK's load callback: gets the loaded ad or the load error. */
public abstract class c_2 {
    public abstract void c(Object ad);

    public abstract void b(AdLoadError error);
}
