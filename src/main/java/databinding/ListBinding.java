/*
 * Stores a list screen's swipe layout and its grid. root and refreshLayout may be the same view.
 */
package databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the feed and mood list layouts, whose root is the swipe layout holding the grid.
 * The two constructors take the same views in the two orders the fragments pass them.
 */
public final class ListBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final int kind;

    /**
     * Arguments come in the order root, list, swipe layout.
     */
    public ListBinding(SwipeRefreshLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.kind = kind;
    }

    /**
     * Arguments come in the order root, swipe layout, list. Java picks between the two
     * constructors by the type of the second argument, and this one delegates so that both fill
     * the same fields.
     */
    public ListBinding(SwipeRefreshLayout root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int kind) {
        this(root, recyclerView, refreshLayout, kind);
    }
}
