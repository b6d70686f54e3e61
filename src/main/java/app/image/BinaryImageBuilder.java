package app.image;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the notification screen (activity_notification). The swipe layout is also read
 * as J and the no-internet panel as I (NotificationRefreshListener); both names hold the same view.
 */
public final class BinaryImageBuilder {
    public final Object root;
    public final Object internetLayout;
    public final Object swipeRefresh;
    public final Object recycler;
    public final Object J;
    public final Object I;

    public BinaryImageBuilder(ConstraintLayout root, ConstraintLayout internetLayout, SwipeRefreshLayout swipeRefresh, RecyclerView recycler) {
        this.root = root;
        this.internetLayout = internetLayout;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
        this.J = swipeRefresh;
        this.I = internetLayout;
    }
}
