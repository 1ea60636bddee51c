package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the banner view.
 */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
