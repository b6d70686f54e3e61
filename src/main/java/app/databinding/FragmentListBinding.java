/*
 * A plain holder for a list screen's views, filled through either constructor; it inflates and
 * looks up nothing itself.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the deity and latest list layouts: a root holding a swipe layout around the
 * grid. The swipe layout is read under three names (swipeRefreshLayout by the deity fragments,
 * swipeLayout by LatestFragment, refreshLayout by PagingScrollListener); all hold the same view.
 */
public final class FragmentListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwipeRefreshLayout swipeLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Stored as given; no code here reads it.
     */
    public final int kind;

    /**
     * The three swipe fields are one object, so setRefreshing through any of them shows on all
     * three names.
     */
    public FragmentListBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipe, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipe;
        this.swipeLayout = swipe;
        this.refreshLayout = swipe;
        this.kind = kind;
    }

    /**
     * Takes the same values with the grid and swipe arguments swapped; the parameter types differ,
     * so both constructors coexist and end in the first.
     */
    public FragmentListBinding(ConstraintLayout root, SwipeRefreshLayout swipe, RecyclerView recyclerView, int kind) {
        this(root, recyclerView, swipe, kind);
    }
}
