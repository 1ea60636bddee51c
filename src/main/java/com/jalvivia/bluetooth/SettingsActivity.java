package com.jalvivia.bluetooth;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.bluetooth.NotificationToggleListener;
import app.bluetooth.SettingsActivityCallback;
import app.bluetooth.SettingsAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Turns the notification with the shortcut buttons on and off, and shows a native ad.
 */
public class SettingsActivity extends AppCompatActivity {

    /** The builder of the posted notification, set by NotificationToggleListener. */
    public NotificationCompat.Builder notificationBuilder;
    /** The manager that posted it, set by NotificationToggleListener. */
    public NotificationManagerCompat notificationManager;
    public View adView, shimmerView;
    public CompoundButton notificationSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsactivity);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The stored state is shown before the listener is set, so opening the screen posts
        // nothing.
        notificationSwitch = findViewById(R.id.notification_switch);
        notificationSwitch.setChecked(getSharedPreferences("value", MODE_PRIVATE).getBoolean("notification", false));
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        adView = findViewById(R.id.ad_view);
        shimmerView = findViewById(R.id.shimmer_view);
        new AdLoader(this, getString(R.string.nativead), new SettingsActivityCallback(this), new SettingsAdListener(this))
                .loadAd(new AdRequest.Builder().build());
    }
}
