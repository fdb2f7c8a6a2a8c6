package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for the ads SDK's banner view: no network, no real ad; a load is only logged. */
public class BannerView extends View {
    public String adUnitId;
    public BannerSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(AdLoadRequest request) {
        Log.i("BannerView", "banner " + adUnitId + " requested");
    }
}
