package com.google.android.gms.ads;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the ad listener.
 */
public abstract class AdListener {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }
}
