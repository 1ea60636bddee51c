/*
 * Drives the home screen with Robolectric's shadow adapter: the two images that show and switch
 * the radio state, the tiles that open the other screens, and the interstitial ad that can stand
 * between a tap and the screen it opens. Screen starts are read as the next started intent from
 * the activity's shadow, and posted ad callbacks are run by idling the main looper.
 */
package com.jalvivia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    BluetoothAdapter adapter;

    @Before
    public void setUp() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * animation1 is the image shown while the radio is off and animation2 while it is on.
     */
    static void assertImages(MainActivity activity, int offImage, int onImage) {
        assertEquals(offImage, activity.findViewById(R.id.animation1).getVisibility());
        assertEquals(onImage, activity.findViewById(R.id.animation2).getVisibility());
    }

    static void assertOpened(Activity activity, Class<?> screen) {
        // Each call takes the next started intent off the shadow's queue, so repeated checks see
        // successive starts and an empty queue yields null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void imagesFollowTheAdapterAndTurnItOnAndOff() {
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertImages(activity, View.VISIBLE, View.GONE);

        activity.findViewById(R.id.animation1).performClick();
        // Tapping the off image asks the system to enable the radio instead of turning it on
        // directly.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // A cancelled request leaves the off image showing.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertImages(activity, View.VISIBLE, View.GONE);
        // The adapter is turned on before the OK result, as a granted request would leave it.
        shadowOf(adapter).setEnabled(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertImages(activity, View.GONE, View.VISIBLE);

        activity.findViewById(R.id.animation2).performClick();
        // The on image turns the radio off directly, with no request screen.
        assertFalse(adapter.isEnabled());
        assertImages(activity, View.VISIBLE, View.GONE);
    }

    @Test
    public void noAdapterIsReported() {
        // With no adapter the screen warns at once and the image taps start nothing.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Bluetooth not found", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.animation1).performClick();
        activity.findViewById(R.id.animation2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.scandevices).performClick();
        assertEquals("Bluetooth not Enable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesOpenTheirScreensAndTheFourthTapShowsTheAd() {
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An interstitial is already loaded once setup finishes.
        assertNotNull(activity.interstitialAd);

        activity.findViewById(R.id.scandevices).performClick();
        assertEquals("Bluetooth not Enable", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(adapter).setEnabled(true);

        activity.findViewById(R.id.scandevices).performClick();
        assertOpened(activity, ScanActivity.class);
        activity.findViewById(R.id.paireddevices).performClick();
        assertOpened(activity, PairedActivity.class);
        activity.findViewById(R.id.historydevice).performClick();
        assertOpened(activity, PreviousConnectedActivity.class);

        activity.findViewById(R.id.settingsdevice).performClick();
        // The settings tap reaches the ad, so nothing starts until the ad's posted callbacks run.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(activity, SettingsActivity.class);
        // Showing the ad resets the counter, and an ad is held again afterwards.
        assertEquals(0, activity.adCounter);
        assertNotNull(activity.interstitialAd);

        // With no ad held the tap opens the screen directly, and idling lets a new ad load.
        activity.interstitialAd = null;
        activity.findViewById(R.id.settingsdevice).performClick();
        assertOpened(activity, SettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        InterstitialAd failing = new InterstitialAd() {
            @Override
            public void show(Activity shownOn) {
                // callback is the full-screen callback held by the ad; the failure is posted so it
                // arrives on the main looper.
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown")));
            }
        };
        activity.interstitialAd = failing;
        // A counter of 3 makes this tap the fourth, the one that shows the ad.
        activity.adCounter = 3;
        activity.findViewById(R.id.historydevice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(activity, PreviousConnectedActivity.class);
        // After a failed show the ad is replaced rather than kept.
        assertNotSame(failing, activity.interstitialAd);
        assertNotNull(activity.interstitialAd);
    }
}
