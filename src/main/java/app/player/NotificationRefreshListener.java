package app.player;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivo.sl.NotificationActivity;

import db.LoadResultListener;

/**
 * Turns off binding.swipeRefresh's spinner after a pull-to-refresh or a load result.
 */
public final class NotificationRefreshListener implements LoadResultListener, SwipeRefreshLayout.OnRefreshListener {
    public final NotificationActivity activity;

    public NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onLoadResult(boolean loaded) {
        NotificationActivity activity = this.activity;
        // Both branches stop the spinner. When the load failed, the list is also hidden and the
        // no-internet panel shown.
        if (loaded) {
            activity.binding.swipeRefresh.setRefreshing(false);
        } else {
            activity.binding.swipeRefresh.setRefreshing(false);
            activity.binding.swipeRefresh.setVisibility(View.GONE);
            activity.binding.internetLayout.setVisibility(View.VISIBLE);
        }
    }
}
