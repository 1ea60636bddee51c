/*
 * Checks the settings screen's notification switch and the buttons of the notification it posts.
 * Flipping the switch posts or cancels notification 343, shows a toast and stores the choice in
 * the value preferences, which a newly opened screen reads back. The button tests inflate the
 * notification's remote view, click a button and drain the main looper so the receiver handles the
 * broadcast, then check toasts, started activities and the adapter state.
 */
package com.jalvivia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Each call builds a new activity, so its switch shows the state restored from storage.
     */
    CompoundButton openSwitch() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        return activity.findViewById(R.id.notification_switch);
    }

    /**
     * False when the notification key was never written.
     */
    boolean stored() {
        return app.getSharedPreferences("value", Context.MODE_PRIVATE).getBoolean("notification", false);
    }

    /** Taps a button of the posted notification's view. */
    void tap(int button) {
        Notification notification = shadowOf(manager).getNotification(343);
        // Applying the remote view gives real buttons whose clicks send the notification's pending
        // intents.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        view.findViewById(button).performClick();
        // Idling the main looper delivers the broadcast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchPostsAndCancelsTheNotification() {
        CompoundButton notificationSwitch = openSwitch();
        SettingsActivity activity = (SettingsActivity) notificationSwitch.getContext();
        assertFalse(notificationSwitch.isChecked());
        // Once queued main-thread work has run, both the ad view and its shimmer placeholder are
        // expected to be hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals(View.GONE, activity.shimmerView.getVisibility());

        notificationSwitch.performClick();
        assertEquals("Notifications ON", ShadowToast.getTextOfLatestToast());
        Notification notification = shadowOf(manager).getNotification(343);
        assertEquals(R.layout.notificationlayout, notification.contentView.getLayoutId());
        assertEquals("BluetoothFinderNotification", notification.getChannelId());
        assertTrue(stored());
        assertTrue(openSwitch().isChecked());

        notificationSwitch.performClick();
        assertEquals("Notifications OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(manager).size());
        assertFalse(stored());
        assertFalse(openSwitch().isChecked());
    }

    @Test
    public void notificationButtonsReachTheReceiver() {
        // With Bluetooth off, rock only shows a toast while cooler asks the user to turn Bluetooth
        // on.
        shadowOf(adapter).setEnabled(false);
        openSwitch().performClick();

        tap(R.id.rock);
        assertEquals("Enabled Bluetooth", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        tap(R.id.cooler);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());

        // With Bluetooth on, rock opens the scan screen with where set to from, torch opens the
        // paired list and cooler turns the adapter off.
        shadowOf(adapter).setEnabled(true);
        tap(R.id.rock);
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("from", scan.getStringExtra("where"));
        tap(R.id.torch);
        assertEquals(PairedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.cooler);
        assertFalse(adapter.isEnabled());

        // Once Bluetooth is reported unsupported, none of these taps leaves a started activity,
        // and the last toast asks the user to enable Bluetooth.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        tap(R.id.rock);
        tap(R.id.cooler);
        tap(R.id.torch);
        assertEquals("Enable Bluetooth", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Clean closes the notification: it toasts closing and leaves the manager empty.
        tap(R.id.clean);
        assertEquals("closing", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(manager).size());
    }
}
