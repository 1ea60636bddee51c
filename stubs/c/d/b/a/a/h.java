package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  the banner view.
 */
public class h extends j {
    public h(Context context) {
        super(context);
    }
}
