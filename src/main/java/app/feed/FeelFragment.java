/*
 * Shows a two-column grid of videos inside a pull-to-refresh layout. One items list is shared: the
 * adapter displays it and an ItemLoader fills it. y inflates the layout, checks that the list view
 * exists, sets up the grid manager and adapter, and requests the first page. It then hands this
 * object to a paging listener and a refresh listener, which read and change its public binding,
 * loader and hasMore fields.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.adapters.VideoListAdapter;

import com.selvivo.sl.R;


import java.util.ArrayList;

import listeners.RefreshListener;

import databinding.ListBinding;

import app.util.ViewUtils;

public class FeelFragment extends w_2 {
    public ListBinding binding;
    /**
     * One list object is shared by the adapter and the loader, so entries the loader stores are
     * the ones displayed.
     */
    public final ArrayList items = new ArrayList<>();
    public ItemLoader loader;
    public boolean hasMore = true;
    public GridLayoutManager layoutManager;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_feel, container, false);
        RecyclerView feelRecyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.feelRecyclerView);
        if (feelRecyclerView == null) {
            // Throws with the resource name of the missing list view, since everything below
            // dereferences it.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.feelRecyclerView)));
        }
        // The inflated root doubles as the refresh layout, so the cast needs a SwipeRefreshLayout
        // at the layout's root.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
        binding = new ListBinding(swipeRefreshLayout, feelRecyclerView, swipeRefreshLayout, 3);
        swipeRefreshLayout.setColorSchemeColors(o().getColor(R.color.layout_color));
        l();
        layoutManager = new GridLayoutManager(l(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        VideoListAdapter videoListAdapter = new VideoListAdapter(items, "Feel", l());
        binding.recyclerView.setAdapter(videoListAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.refreshLayout.setRefreshing(true);
        String key = "feelst";
        ArrayList list = items;
        // Copied by value: the loader keeps this snapshot of hasMore, and later changes to the
        // field do not reach it.
        boolean more = hasMore;

        ItemLoader itemLoader = new ItemLoader(key, list, videoListAdapter, more);
        loader = itemLoader;
        // The first page spans positions 0 to 10, and the scroll listener asks for the pages after
        // it.
        itemLoader.load(0, 10);
        binding.refreshLayout.setRefreshing(false);
        binding.recyclerView.addOnScrollListener(new FragmentPagingListener(3, this));
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this, 19, videoListAdapter));

        return  binding.root;
    }
}
