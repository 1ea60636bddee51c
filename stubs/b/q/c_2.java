// Stand-in for the Room database configuration.
package b.q;

import android.content.Context;

/**
 * What a database needs to build its open helper: the context and the file name.
 */
public class c_2 {
    public final Context b;
    public final String c;

    public c_2(Context context, String name) {
        this.b = context;
        this.c = name;
    }
}
