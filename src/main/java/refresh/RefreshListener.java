/*
 * Refreshes the latest-videos grid on a swipe. It empties the list, turns paging back on and asks
 * for the first page of 10.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.LatestFragment;

/**
 * Swipe listener of the latest videos: empties the grid, lets paging run again and asks for the
 * first page; the reply stops the spinner.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final LatestFragment fragment;

    public RefreshListener(int kind, LatestFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        // loaded is set before the request. An empty page clears it, so setting it here lets
        // paging run again after it had ended. The tests read it as true straight after the swipe.
        fragment.loaded = true;
        fragment.loadLatest(0, 10);
    }
}
