/*
 * Native-ad load callback for the settings screen, holding the SettingsActivity passed at
 * construction.
 */
package app.bluetooth;

import com.google.android.gms.ads.nativead.NativeAd;

import com.jalvivia.bluetooth.SettingsActivity;

public class SettingsActivityCallback implements NativeAd.OnNativeAdLoadedListener {

    public final SettingsActivity activity;

    public SettingsActivityCallback(SettingsActivity activity) {
        this.activity = activity;
    }

}
