package b.b.c;

import android.app.Activity;

/**
 * Stand-in for the compat library's activity base class that every screen extends.
 */
public class j extends Activity {
}
