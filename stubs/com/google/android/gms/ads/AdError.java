package com.google.android.gms.ads;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  an ad error.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
