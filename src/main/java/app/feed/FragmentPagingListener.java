/*
 * On a real scroll that reaches the bottom, the listener casts the fragment to the class its kind
 * names and takes the next start from that fragment's layout manager. It then asks for ten rows.
 * Latest is sent through loadLatest and only while its loaded flag is set. The other fragments go
 * through their ItemLoader, and a true result clears the fragment's hasMore. No hasMore check is
 * made here, so for those kinds the loader's own flag decides whether a request goes out.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.deities.GaneshaFragment;
import app.deities.HanumanFragment;
import app.deities.KrishnaFragment;
import app.deities.MahadevFragment;
import app.deities.RadhaKrishnaFragment;
import app.home.LatestFragment;

/**
 * Loads the next page of a grid once it is scrolled to its end, as PagingScrollListener does, for
 * the fragments that keep their own layout manager. The kind names the fragment class: 1 Latest,
 * 2 Couple, 3 Feel, 4 Hanuman, 5 Krishna, 6 Mahadev, 7 RadhaKrishna, 8 Ganesha. A page starts at
 * the row after the last visible one and spans 10.
 */
public final class FragmentPagingListener extends RecyclerView.OnScrollListener {
    /**
     * Must name the fragment's actual class; a mismatch throws ClassCastException on the first
     * scroll that reaches the bottom.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentPagingListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The bottom check and the dy == 0 check are the same as in CategoryPagingListener: only a
        // real scroll at the end of the grid goes on.
        if (recyclerView.canScrollVertically(1) || dy == 0) {
            return;
        }
        switch (kind) {
            case 1: {
                // Latest asks the API itself; the reply stops the spinner, and clears loaded once
                // the table has no more videos.
                LatestFragment latest = (LatestFragment) fragment;
                // For example, with row 29 as the last visible one, the request covers rows 30 to
                // 40.
                int latestPosition = latest.layoutManager.findLastVisibleItemPosition() + 1;
                // The spinner is turned on only when a request is actually sent, so an exhausted
                // list shows no spinner.
                if (latest.loaded) {
                    latest.binding.swipeLayout.setRefreshing(true);
                    latest.loadLatest(latestPosition, latestPosition + 10);
                }
                return;
            }
            case 2: {
                CoupleFragment couple = (CoupleFragment) fragment;
                int couplePosition = couple.layoutManager.findLastVisibleItemPosition() + 1;
                couple.binding.refreshLayout.setRefreshing(true);
                // ItemLoader.load only queues the request and returns at once, so true means an
                // earlier page already came back empty; the page asked for now is appended when
                // its reply arrives.
                if (couple.loader.load(couplePosition, couplePosition + 10)) {
                    couple.hasMore = false;
                }
                // The spinner is stopped right after queuing, so it shows only during this call
                // and not while the reply is pending.
                couple.binding.refreshLayout.setRefreshing(false);
                return;
            }
            case 3: {
                // The same steps as the Couple case, on FeelFragment's loader and refresh layout.
                FeelFragment feel = (FeelFragment) fragment;
                int feelPosition = feel.layoutManager.findLastVisibleItemPosition() + 1;
                feel.binding.refreshLayout.setRefreshing(true);
                if (feel.loader.load(feelPosition, feelPosition + 10)) {
                    feel.hasMore = false;
                }
                feel.binding.refreshLayout.setRefreshing(false);
                return;
            }
            case 4: {
                // The same steps on HanumanFragment, whose swipe layout is read under the binding
                // name swipeRefreshLayout.
                HanumanFragment hanuman = (HanumanFragment) fragment;
                int hanumanPosition = hanuman.layoutManager.findLastVisibleItemPosition() + 1;
                hanuman.binding.swipeRefreshLayout.setRefreshing(true);
                if (hanuman.loader.load(hanumanPosition, hanumanPosition + 10)) {
                    hanuman.hasMore = false;
                }
                hanuman.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            case 5: {
                // Likewise for KrishnaFragment.
                KrishnaFragment krishna = (KrishnaFragment) fragment;
                int krishnaPosition = krishna.layoutManager.findLastVisibleItemPosition() + 1;
                krishna.binding.swipeRefreshLayout.setRefreshing(true);
                if (krishna.loader.load(krishnaPosition, krishnaPosition + 10)) {
                    krishna.hasMore = false;
                }
                krishna.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            case 6: {
                // Likewise for MahadevFragment.
                MahadevFragment mahadev = (MahadevFragment) fragment;
                int mahadevPosition = mahadev.layoutManager.findLastVisibleItemPosition() + 1;
                mahadev.binding.swipeRefreshLayout.setRefreshing(true);
                if (mahadev.loader.load(mahadevPosition, mahadevPosition + 10)) {
                    mahadev.hasMore = false;
                }
                mahadev.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            case 7: {
                // Likewise for RadhaKrishnaFragment.
                RadhaKrishnaFragment radhaKrishna = (RadhaKrishnaFragment) fragment;
                int radhaKrishnaPosition = radhaKrishna.layoutManager.findLastVisibleItemPosition() + 1;
                radhaKrishna.binding.swipeRefreshLayout.setRefreshing(true);
                if (radhaKrishna.loader.load(radhaKrishnaPosition, radhaKrishnaPosition + 10)) {
                    radhaKrishna.hasMore = false;
                }
                radhaKrishna.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            default: {
                // The default case covers 8 and any unknown kind, which is treated as Ganesha and
                // throws unless the fragment is a GaneshaFragment.
                GaneshaFragment ganesha = (GaneshaFragment) fragment;
                int ganeshaPosition = ganesha.layoutManager.findLastVisibleItemPosition() + 1;
                ganesha.binding.swipeRefreshLayout.setRefreshing(true);
                if (ganesha.loader.load(ganeshaPosition, ganeshaPosition + 10)) {
                    ganesha.hasMore = false;
                }
                ganesha.binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
