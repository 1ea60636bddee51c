package com.google.android.gms.ads;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  an ad request.
 */
public class AdRequest {
    /** Builder of a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
