package androidx.recyclerview.widget;

/**
 * Alias of an adapter's change notifications under their short names.
 */
public final class f0_2 {
    private final RecyclerView.Adapter adapter;

    public f0_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** notifyItemRemoved */
    public void d(int position) {
        adapter.notifyItemRemoved(position);
    }

    /** notifyItemRangeChanged */
    public void c(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }
}
