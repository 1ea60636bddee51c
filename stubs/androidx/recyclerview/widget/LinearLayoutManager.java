package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the RecyclerView library's vertical layout manager; the stand-in RecyclerView
 * always lays its rows out vertically.
 */
public class LinearLayoutManager {
    public final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
