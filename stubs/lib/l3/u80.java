package l3;

import android.util.Log;

/** Stand-in for the ads SDK's logger. */
public final class u80 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
