/*
 * Handles ad events on the settings screen. A failed load hides both adView and shimmerView so
 * neither takes space, and clicks are ignored.
 */
package app.bluetooth;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.jalvivia.bluetooth.SettingsActivity;

public class SettingsAdListener extends AdListener {

    public final SettingsActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.adView.setVisibility(View.GONE);
        this.activity.shimmerView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
    }

    public SettingsAdListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
