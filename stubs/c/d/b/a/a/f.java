package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads library (no network, nothing is ever shown):  a banner size.
 */
public class f {
    public final int width;

    public f(int width) {
        this.width = width;
    }

    /** An adaptive banner size of the given width in dp. */
    public static f a(Context context, int width) {
        return new f(width);
    }
}
