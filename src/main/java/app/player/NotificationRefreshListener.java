package app.player;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivo.sl.NotificationActivity;

import db.RefreshListener;

/**
 * Turns off binding.J's refresh spinner after a pull-to-refresh or a load result.
 */
public final class NotificationRefreshListener implements RefreshListener, SwipeRefreshLayout.OnRefreshListener {
    public final NotificationActivity activity;

    public NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) this.activity.binding.J).setRefreshing(false);
    }

    @Override
    public final void onLoadResult(boolean isEmpty) {
        NotificationActivity activity = this.activity;
        // Both branches stop the spinner. When isEmpty is false, binding.J is also set to GONE (8)
        // and binding.I to VISIBLE (0).
        if (isEmpty) {
            ((SwipeRefreshLayout) activity.binding.J).setRefreshing(false);
        } else {
            ((SwipeRefreshLayout) activity.binding.J).setRefreshing(false);
            ((SwipeRefreshLayout) activity.binding.J).setVisibility(8);
            ((ConstraintLayout) activity.binding.I).setVisibility(0);
        }
    }
}
