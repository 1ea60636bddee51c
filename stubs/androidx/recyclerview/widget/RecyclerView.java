package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the RecyclerView library's list view: a vertical ViewGroup that shows one row
 * view per adapter item, made by the adapter's onCreateViewHolder() and bound by its
 * onBindViewHolder().
 */
public class RecyclerView extends LinearLayout {
    public Adapter<?> adapter;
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

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.mObservable.recyclerView = this;
        showRows();
    }

    /**
     * Makes and binds a row for every item the adapter has now.
     */
    void showRows() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addView(makeRow(adapter, position));
        }
    }

    private <VH extends ViewHolder> View makeRow(Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(this, 0);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * A text describing this view, its adapter and layout, for error messages.
     */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + getContext();
    }

    /**
     * Adapter: getItemCount() item count, onCreateViewHolder() makes a row holder,
     * onBindViewHolder() binds it to a position.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the RecyclerView showing this adapter that its items changed. */
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Every item may have changed. */
        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /** itemCount items were removed from positionStart on. */
        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Change notifications of one adapter.
     */
    static class AdapterDataObservable {
        RecyclerView recyclerView;

        /** Every item may have changed. */
        public void notifyChanged() {
            if (recyclerView != null) {
                recyclerView.showRows();
            }
        }

        /** count items were removed from start on. */
        public void notifyItemRangeRemoved(int start, int count) {
            notifyChanged();
        }
    }

    /**
     * Holds one row view.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position the row is bound to now. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
