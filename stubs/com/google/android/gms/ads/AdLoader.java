package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the native ad loader. It has no ad to give, so every load reports
 * no fill to the ad listener on the main thread.
 */
public class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener loadedListener;
    public final AdListener adListener;

    public AdLoader(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener loadedListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
