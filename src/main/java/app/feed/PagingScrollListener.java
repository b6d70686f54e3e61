/*
 * Loads the next page of a list when the user scrolls to its bottom, serving eight fragment
 * classes chosen by the type given at construction. Each case takes the position after the last
 * visible grid item. Only when the list cannot scroll further down and the vertical delta is
 * nonzero does it show the refresh indicator, ask that fragment's loader for ten more positions
 * and hide the indicator again. A true result from load clears the fragment's hasMore or firstLoad
 * field. The fragment and the type must agree, because each case casts the stored fragment to one
 * concrete class.
 */
package app.feed;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deities.SaiBabaFragment;
import app.mood.AloneFragment;
import app.mood.EmotionalFragment;
import app.mood.SadFragment;
import app.mood.VerySadFragment;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final w_2 fragment;
    /**
     * Must be the manager attached to the scrolled list, since its last visible position sets
     * where the next page starts.
     */
    public final GridLayoutManager layoutManager;
    /**
     * Selects the case: 0 LovesFragment, 1 NewsFragment, 2 RomanticFragment, 3 AloneFragment, 4
     * EmotionalFragment, 5 SadFragment, 6 VerySadFragment, and any other value SaiBabaFragment.
     */
    public final int type;

    /**
     * The fragment passed must be an instance of the class that i selects, or the first qualifying
     * scroll throws ClassCastException.
     */
    public PagingScrollListener(w_2 fragment, GridLayoutManager layoutManager, int i) {
        this.type = i;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * i2 is the vertical scroll delta. A call with a zero delta is ignored even at the bottom, so
     * only actual vertical movement can start a load.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch(this.type){
            case 0:
                // The range starts after the last visible position and spans 10. For example, a position
                // of 19 requests 20 to 30.
                int lovesPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                // canScrollVertically(1) is false only once the last row is fully reached, so
                // loads start at the bottom edge and not while scrolling mid-list.
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    LovesFragment lovesFragment = (LovesFragment) this.fragment;
                    lovesFragment.binding.refreshLayout.setRefreshing(true);
                    // A true result clears hasMore, so the fragment's own field records that load
                    // reported true.
                    if (lovesFragment.loader.load(lovesPosition, lovesPosition + 10)) {
                        lovesFragment.hasMore = false;
                    }
                    lovesFragment.binding.refreshLayout.setRefreshing(false);
                }
                return;
            case 1:
                int newsPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    NewsFragment newsFragment = (NewsFragment) this.fragment;
                    newsFragment.binding.refreshLayout.setRefreshing(true);
                    if (newsFragment.loader.load(newsPosition, newsPosition + 10)) {
                        newsFragment.hasMore = false;
                    }
                    newsFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 2:
                int romanticPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    RomanticFragment romanticFragment = (RomanticFragment) this.fragment;
                    romanticFragment.binding.refreshLayout.setRefreshing(true);
                    if (romanticFragment.loader.load(romanticPosition, romanticPosition + 10)) {
                        romanticFragment.hasMore = false;
                    }
                    romanticFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 3:
                int alonePosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    AloneFragment aloneFragment = (AloneFragment) this.fragment;
                    aloneFragment.binding.refreshLayout.setRefreshing(true);
                    if (aloneFragment.loader.load(alonePosition, alonePosition + 10)) {
                        // The Alone, Emotional, Sad and VerySad fragments keep this state in
                        // firstLoad rather than hasMore, so a true result clears that field
                        // instead.
                        aloneFragment.firstLoad = false;
                    }
                    aloneFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 4:
                int emotionalPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    EmotionalFragment emotionalFragment = (EmotionalFragment) this.fragment;
                    emotionalFragment.binding.refreshLayout.setRefreshing(true);
                    if (emotionalFragment.loader.load(emotionalPosition, emotionalPosition + 10)) {
                        emotionalFragment.firstLoad = false;
                    }
                    emotionalFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 5:
                int sadPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    SadFragment sadFragment = (SadFragment) this.fragment;
                    sadFragment.binding.refreshLayout.setRefreshing(true);
                    if (sadFragment.loader.load(sadPosition, sadPosition + 10)) {
                        sadFragment.firstLoad = false;
                    }
                    sadFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 6:
                int verySadPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    VerySadFragment verySadFragment = (VerySadFragment) this.fragment;
                    verySadFragment.binding.refreshLayout.setRefreshing(true);
                    if (verySadFragment.loader.load(verySadPosition, verySadPosition + 10)) {
                        verySadFragment.firstLoad = false;
                    }
                    verySadFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            // Every type outside 0 to 6 lands here, so a wrong type paired with a fragment that is
            // not a SaiBabaFragment throws ClassCastException at the cast below.
            default:
                int saiBabaPosition = this.layoutManager.findLastVisibleItemPosition() + 1;
                if (!recyclerView.canScrollVertically(1) && i2 != 0) {
                    app.deities.SaiBabaFragment saiBabaFragment = (app.deities.SaiBabaFragment)fragment;
                    saiBabaFragment.binding.refreshLayout.setRefreshing(true);
                    // Same range rule as the other cases. For example, if position 9 is the last
                    // visible one, this requests 10 to 20.
                    if (saiBabaFragment.loader.load(saiBabaPosition, saiBabaPosition + 10)) {
                        saiBabaFragment.hasMore = false;
                    }
                    saiBabaFragment.binding.refreshLayout.setRefreshing(false);

                    return;
                }

        }
    }
}
