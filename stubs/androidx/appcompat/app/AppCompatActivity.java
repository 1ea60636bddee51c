package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the AppCompat library's AppCompatActivity, the base class that every screen
 * extends.
 */
public class AppCompatActivity extends Activity {
}
