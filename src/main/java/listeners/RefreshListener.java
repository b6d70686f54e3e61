/*
 * One swipe-to-refresh listener serves twelve list fragments. Its kind picks the fragment class to
 * cast to. For that fragment, it resets the paging flag, empties the shared item list and tells
 * the adapter. It then asks the fragment's ItemLoader for the first 10 items and stops the spinner
 * right away, without waiting for the reply. The adapter must be the one built on that fragment's
 * items list, or the emptied list is not shown.
 */
package listeners;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.deities.HanumanFragment;
import app.deities.KrishnaFragment;
import app.deities.MahadevFragment;
import app.feed.CoupleFragment;
import app.feed.FeelFragment;
import app.feed.ItemLoader;
import app.feed.LovesFragment;
import app.feed.NewsFragment;
import app.feed.RomanticFragment;
import app.home.adapters.VideoListAdapter;
import app.mood.AloneFragment;
import app.mood.EmotionalFragment;
import app.mood.SadFragment;
import app.mood.VerySadFragment;

import java.util.ArrayList;

/**
 * Swipe listener of the feed, mood and deity lists: empties the list and reloads its first page.
 * The kind names the fragment class: 18 Couple, 19 Feel, 20 Loves, 21 News, 22 Romantic, 23 Alone,
 * 24 Emotional, 25 Sad, 26 VerySad, 27 Hanuman, 28 Krishna, 29 Mahadev.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Fragment fragment;
    public final int kind;
    /**
     * This adapter is told of the clearing, so it has to display the same list object that is
     * emptied.
     */
    public final VideoListAdapter adapter;

    public RefreshListener(Fragment fragment, int kind, VideoListAdapter adapter) {
        this.fragment = fragment;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onRefresh() {
        ArrayList items;
        ItemLoader loader;
        SwipeRefreshLayout swipe;
        // The fragment's flag is set again as well; its loader starts over by itself on page 0.
        switch (kind) {
            case 18: {
                CoupleFragment couple = (CoupleFragment) fragment;
                couple.hasMore = true;
                items = couple.items;
                loader = couple.loader;
                swipe = couple.binding.refreshLayout;
                break;
            }
            case 19: {
                FeelFragment feel = (FeelFragment) fragment;
                feel.hasMore = true;
                items = feel.items;
                loader = feel.loader;
                swipe = feel.binding.refreshLayout;
                break;
            }
            case 20: {
                LovesFragment loves = (LovesFragment) fragment;
                loves.hasMore = true;
                items = loves.items;
                loader = loves.loader;
                swipe = loves.binding.refreshLayout;
                break;
            }
            case 21: {
                NewsFragment news = (NewsFragment) fragment;
                news.hasMore = true;
                items = news.items;
                loader = news.loader;
                swipe = news.binding.refreshLayout;
                break;
            }
            case 22: {
                RomanticFragment romantic = (RomanticFragment) fragment;
                romantic.hasMore = true;
                items = romantic.items;
                loader = romantic.loader;
                swipe = romantic.binding.refreshLayout;
                break;
            }
            case 23: {
                AloneFragment alone = (AloneFragment) fragment;
                alone.firstLoad = true;
                items = alone.items;
                loader = alone.loader;
                swipe = alone.binding.refreshLayout;
                break;
            }
            case 24: {
                EmotionalFragment emotional = (EmotionalFragment) fragment;
                emotional.firstLoad = true;
                items = emotional.items;
                loader = emotional.loader;
                swipe = emotional.binding.refreshLayout;
                break;
            }
            case 25: {
                SadFragment sad = (SadFragment) fragment;
                sad.firstLoad = true;
                items = sad.items;
                loader = sad.loader;
                swipe = sad.binding.refreshLayout;
                break;
            }
            case 26: {
                VerySadFragment verySad = (VerySadFragment) fragment;
                verySad.firstLoad = true;
                items = verySad.items;
                loader = verySad.loader;
                swipe = verySad.binding.refreshLayout;
                break;
            }
            case 27: {
                HanumanFragment hanuman = (HanumanFragment) fragment;
                hanuman.hasMore = true;
                items = hanuman.items;
                loader = hanuman.loader;
                swipe = hanuman.binding.swipeRefreshLayout;
                break;
            }
            case 28: {
                KrishnaFragment krishna = (KrishnaFragment) fragment;
                krishna.hasMore = true;
                items = krishna.items;
                loader = krishna.loader;
                swipe = krishna.binding.swipeRefreshLayout;
                break;
            }
            // Kind 29 and any other kind not listed land here. A fragment that is not a
            // MahadevFragment then fails with ClassCastException.
            default: {
                MahadevFragment mahadev = (MahadevFragment) fragment;
                mahadev.hasMore = true;
                items = mahadev.items;
                loader = mahadev.loader;
                swipe = mahadev.binding.swipeRefreshLayout;
                break;
            }
        }
        // The list is emptied before the adapter is told, so the adapter sees an empty list. The
        // next load then appends starting from position 0.
        items.clear();
        adapter.notifyDataSetChanged();
        // This asks for the first page of 10. The tests expect 10 rows after a swipe; for example,
        // a 20-row grid goes back to 10.
        loader.load(0, 10);
        // The spinner stops as soon as the request is sent. The reply arrives later and only fills
        // the list.
        swipe.setRefreshing(false);
    }
}
