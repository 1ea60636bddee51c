package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the banner view base; a load fills nothing.
 */
public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Load: there is no ad to fetch, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** Pause. */
    public void pause() {
    }

    /** Resume. */
    public void resume() {
    }
}
