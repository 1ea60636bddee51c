package app.bluetooth;

import android.view.View;

import c.d.b.a.a.c_2;
import c.d.b.a.a.l;

import com.jalvivia.bluetooth.SettingsActivity;

public class SettingsAdListener extends c_2 {

    public final SettingsActivity activity;

    @Override
    public void c(l loadAdError) {
        // GONE removes both views from the layout, not just their content.
        this.activity.adView.setVisibility(View.GONE);
        this.activity.shimmerView.setVisibility(View.GONE);
    }

    /**
     * Does nothing.
     */
    @Override
    public void b() {
    }

    public SettingsAdListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
