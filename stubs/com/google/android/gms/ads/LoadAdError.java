package com.google.android.gms.ads;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  a load error.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
