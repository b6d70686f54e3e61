/*
 * Handles pull to refresh for three list screens and picks the one to reset by kind. Each branch
 * casts the stored fragment to its concrete type and reads its public items, loader, hasMore and
 * binding fields. y sets those fields before it registers this listener.
 */
package app.deities;

import androidx.fragment.app.w_2;

import app.home.adapters.VideoListAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    // Selects the fragment type: 0 Radha Krishna, 1 Sai Baba, otherwise Ganesha.
    public final int kind;
    /**
     * Stored as w_2 and cast in onRefresh, so a fragment whose type does not match kind throws
     * ClassCastException.
     */
    public final w_2 fragment;
    public final VideoListAdapter adapter;

    public RefreshAction(w_2 fragment, VideoListAdapter adapter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    // Clears the list and reloads its first page.
    @Override
    public final void onRefresh() {
        int kind = this.kind;
        VideoListAdapter listAdapter = this.adapter;
        w_2 fragment = this.fragment;
        switch (kind) {
            case 0: {
                RadhaKrishnaFragment radhaKrishna = (RadhaKrishnaFragment) fragment;
                radhaKrishna.items.clear();
                // The adapter is told of the clear before loadPage runs, so it stops showing rows
                // for the removed items.
                listAdapter.notifyDataSetChanged();
                radhaKrishna.loader.loadPage(0, 10);
                radhaKrishna.hasMore = true;
                radhaKrishna.binding.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            case 1: {
                SaiBabaFragment saiBaba = (SaiBabaFragment) fragment;
                saiBaba.items.clear();
                listAdapter.notifyDataSetChanged();
                saiBaba.loader.loadPage(0, 10);
                saiBaba.hasMore = true;
                saiBaba.binding.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            // Any kind other than 0 or 1 lands here; GaneshaFragment passes 2.
            default: {
                GaneshaFragment ganesha = (GaneshaFragment) fragment;
                ganesha.items.clear();
                listAdapter.notifyDataSetChanged();
                ganesha.loader.loadPage(0, 10);
                ganesha.hasMore = true;
                ganesha.binding.swipeRefreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
