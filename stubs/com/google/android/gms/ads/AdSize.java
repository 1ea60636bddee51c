package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  a banner size.
 */
public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    /** An adaptive banner size of the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
