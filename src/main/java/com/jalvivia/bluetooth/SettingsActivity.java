package com.jalvivia.bluetooth;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import b.b.c.j;
import b.i.b.h;
import b.i.b.k;

import app.bluetooth.NotificationToggleListener;
import app.bluetooth.SettingsActivityCallback;
import app.bluetooth.SettingsAdListener;

/**
 * Turns the notification with the shortcut buttons on and off, and shows a native ad.
 */
public class SettingsActivity extends j {

    /** The builder of the posted notification, set by NotificationToggleListener. */
    public h helperAlt;
    /** The manager that posted it, set by NotificationToggleListener. */
    public k helper;
    public View adView, shimmerView;
    public CompoundButton notificationSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsactivity);

        b.t.a_2.x(this, new c.d.b.a.a.v.c_2() {
            @Override
            public void a(c.d.b.a.a.v.b_2 status) {}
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
        new c.d.b.a.a.d(this, getString(R.string.nativead), new SettingsActivityCallback(this), new SettingsAdListener(this))
                .a(new c.d.b.a.a.e(new c.d.b.a.a.e.a_2()));
    }
}
