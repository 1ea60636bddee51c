package androidx.core.app;

import android.app.Activity;

/**
 * Stand-in for the AndroidX core library's ActivityCompat.
 */
public class ActivityCompat {
    /**
     * Asks the system for the permissions; the answer comes to the activity's
     * onRequestPermissionsResult with the same request code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
