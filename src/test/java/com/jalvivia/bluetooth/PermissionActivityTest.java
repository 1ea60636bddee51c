/*
 * Checks the permission screen: with every permission already granted the allow button goes
 * straight to the home screen; otherwise it requests the four permissions with code 300, and the
 * result handler opens home only when every entry is granted.
 */
package com.jalvivia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * Order matters: the request is compared element by element against this array.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The success path shows a toast, starts MainActivity and finishes this screen.
     */
    static void assertOpenedHome(PermissionActivity activity) {
        assertEquals("All Permissions Successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allowWithAllPermissionsGrantedOpensHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
        // A banner ad view is added as the first child of the container.
        assertTrue(((FrameLayout) activity.findViewById(R.id.container)).getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.permissionallowed).performClick();

        assertOpenedHome(activity);
    }

    @Test
    public void missingPermissionsAreRequestedAndTheResultDecides() {
        PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
        activity.findViewById(R.id.permissionallowed).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(300, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The platform asks for permissions by starting its request screen, which the shadow
        // records as a started intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // An empty result array, as a cancelled request gives, produces no toast.
        activity.onRequestPermissionsResult(300, PERMISSIONS, new int[0]);
        assertNull(ShadowToast.getTextOfLatestToast());

        // -1 is PERMISSION_DENIED; one denial is enough to show the toast and stay on this screen.
        activity.onRequestPermissionsResult(300, PERMISSIONS, new int[] {0, 0, -1, 0});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // new int[4] is all zeros, and 0 is PERMISSION_GRANTED for each entry.
        activity.onRequestPermissionsResult(300, PERMISSIONS, new int[4]);
        assertOpenedHome(activity);
    }
}
