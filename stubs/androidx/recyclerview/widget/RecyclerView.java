package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the RecyclerView library's list view: a vertical ViewGroup that shows one row
 * view per adapter item, made by the adapter's d() and bound by its c().
 */
public class RecyclerView extends LinearLayout {
    public e adapter;
    public LinearLayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(e adapter) {
        if (this.adapter != null) {
            this.adapter.a.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.a.recyclerView = this;
        showRows();
    }

    /**
     * Makes and binds a row for every item the adapter has now.
     */
    void showRows() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            a0 holder = adapter.d(this, 0);
            holder.position = position;
            adapter.c(holder, position);
            addView(holder.a);
        }
    }

    /**
     * A text describing this view, its adapter and layout, for error messages.
     */
    public String A() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + getContext();
    }

    /**
     * Adapter: a() item count, d() makes a row holder, c() binds it to a position.
     */
    public abstract static class e {
        /** Tells the RecyclerView showing this adapter that its items changed. */
        public final f a = new f();

        public abstract int a();

        public abstract void c(a0 holder, int position);

        public abstract a0 d(ViewGroup parent, int viewType);
    }

    /**
     * Change notifications of one adapter.
     */
    public static class f {
        RecyclerView recyclerView;

        /** Every item may have changed. */
        public void b() {
            if (recyclerView != null) {
                recyclerView.showRows();
            }
        }

        /** count items were removed from start on. */
        public void c(int start, int count) {
            b();
        }
    }

    /**
     * Holds one row view.
     */
    public abstract static class a0 {
        public final View a;
        int position = -1;

        public a0(View itemView) {
            this.a = itemView;
        }

        /** The position the row is bound to now. */
        public final int e() {
            return position;
        }
    }
}
