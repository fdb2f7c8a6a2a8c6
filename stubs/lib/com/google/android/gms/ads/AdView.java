package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: no network, no real ad; a load is only logged. Like the
 * SDK's banner, it is as big as its ad size (0 x 0 while no size is set).
 */
public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit ID and size can be set again here; the SDK's AdView throws IllegalStateException
     * when either is set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.widthDp * density),
                adSize == null ? 0 : Math.round(adSize.heightDp * density));
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner " + adUnitId + " requested");
    }
}
