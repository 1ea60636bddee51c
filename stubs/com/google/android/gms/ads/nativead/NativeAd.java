package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the native ad.
 */
public class NativeAd {
    /** Told when a native ad has loaded; the app's listener declares nothing. */
    public interface OnNativeAdLoadedListener {
    }
}
