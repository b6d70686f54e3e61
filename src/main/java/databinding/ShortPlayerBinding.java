/*
 * Holds the short video screen's views: a ViewPager2 for the clips inside a SwipeRefreshLayout.
 * The root is also passed as the refresh view, so both fields can point at one object.
 */
package databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the short video screen (ShortPlayer, kind 18): the SwipeRefreshLayout root,
 * which is also the refresh view, and the pager.
 */
public final class ShortPlayerBinding {
    public final SwipeRefreshLayout root;
    public final ViewPager2 pager;
    /**
     * A call to setRefreshing here acts on the same layout as root when both arguments are one
     * view.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final int kind;

    public ShortPlayerBinding(SwipeRefreshLayout root, ViewPager2 pager, SwipeRefreshLayout swipeRefresh, int kind, int flags) {
        this.root = root;
        this.pager = pager;
        this.swipeRefresh = swipeRefresh;
        this.kind = kind;
    }
}
