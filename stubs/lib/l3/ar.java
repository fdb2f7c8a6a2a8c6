package l3;

import android.content.Context;

/** Stand-in for the ads SDK's flag registry: every flag is off. */
public final class ar {
    /** Whether the start may run on a background thread. */
    public static final js S7 = new js(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in's flags are fixed. */
    public static void c(Context context) {
    }

    /** The flag's value. */
    public Object a(js flag) {
        return flag.e();
    }
}
