package b.i.b;

import android.app.Activity;

/**
 * Stand-in for the compat library's activity helper.
 */
public class a_2 {
    /**
     * Asks the system for the permissions; the answer comes to the activity's
     * onRequestPermissionsResult with the same request code.
     */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
