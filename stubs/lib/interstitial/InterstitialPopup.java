package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdLoadRequest;

import androidx.activity.result.c_2;

/**
 * Stand-in for the ads SDK's interstitial: no network, no real ad. A load hands the callback a
 * popup on the main thread; showing it is only logged.
 */
public class InterstitialPopup {

    public static void load(Context context, String adUnitId, AdLoadRequest request, c_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.c(new InterstitialPopup()));
    }

    public void show(Activity activity) {
        Log.i("InterstitialPopup", "interstitial shown on " + activity.getClass().getSimpleName());
    }
}
