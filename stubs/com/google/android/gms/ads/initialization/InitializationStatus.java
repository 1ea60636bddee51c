package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the start-up status.
 */
public class InitializationStatus {
}
