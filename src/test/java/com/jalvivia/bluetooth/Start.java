/*
 * Runs the nested Run test through JUnitCore so the app can be started as a plain program,
 * printing each failure's trace and exiting with 0 on success and 1 otherwise. Run opens the
 * launcher activity and prints the visible texts of its window; with tap=allow it grants the
 * permissions, clicks allow, prints the latest toast and shows any activity the click started.
 */
package com.jalvivia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric as a launcher does and prints the texts its screen shows. With
 * -Dtap=allow, the four permissions are granted, allow is tapped, and the screen that
 * opens is printed too.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves threads running, so the program ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The package manager resolves the launcher activity from the manifest; with none,
            // launch is null and show fails with a NullPointerException, reported as a failure.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = show(launch);
            // Read here: Robolectric loads this class again for the run, without main's fields.
            if ("allow".equals(System.getProperty("tap"))) {
                // The permissions are granted before the click so its handler finds them already
                // granted.
                shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                System.out.println("[tap] permissionallowed");
                screen.findViewById(R.id.permissionallowed).performClick();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
                // Null when the click started nothing, and then only the first screen is printed.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    show(next);
                }
            }
        }

        static Activity show(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed to the builder so the activity sees its extras, and setup runs
            // it through creation to the resumed state before its views are read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            return activity;
        }

        static void print(View view) {
            // A hidden view is skipped with its whole subtree; every printed line is indented by
            // two spaces regardless of depth.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                System.out.println("  " + ((TextView) view).getText());
            } else if (view.getContentDescription() != null) {
                System.out.println("  [" + view.getContentDescription() + "]");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
