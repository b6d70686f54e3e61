package androidx.recyclerview.widget;

/**
 * Alias of RecyclerView.OnScrollListener; b is onScrolled.
 */
public abstract class s0_2 extends RecyclerView.OnScrollListener {
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
