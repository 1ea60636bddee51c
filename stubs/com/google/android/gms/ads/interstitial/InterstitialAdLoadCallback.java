package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the interstitial load callback.
 */
public abstract class InterstitialAdLoadCallback {
    /** The ad loaded. */
    public abstract void onAdLoaded(InterstitialAd ad);

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
