/*
 * Keeps the notification screen's root, its no-connection panel, the swipe layout and the list
 * together in one object.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the notification screen (activity_notification).
 */
public final class NotificationBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout internetLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;

    /**
     * root and internetLayout are both ConstraintLayouts, so swapping them still compiles; keep
     * the declared order.
     */
    public NotificationBinding(ConstraintLayout root, ConstraintLayout internetLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recycler) {
        this.root = root;
        this.internetLayout = internetLayout;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
    }
}
