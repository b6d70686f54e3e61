/*
 * Populates the Mahadev video list screen. y inflates the layout, requires mahadevRecyclerView and
 * mahadevSwipe, and wires the recycler view as a two-column grid backed by a VideoListAdapter over
 * items. The same list and adapter go into an ItemLoader that is asked for loadPage(0, 10)
 * straight away. FragmentPagingListener and RefreshListener are both given this fragment.
 */
package app.deities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.FragmentPagingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.ItemLoader;

import app.home.adapters.VideoListAdapter;

import java.util.ArrayList;

import listeners.RefreshListener;

import app.util.ViewUtils;

import app.databinding.FragmentListBinding;

public class MahadevFragment extends w_2 {
    public FragmentListBinding binding;
    public GridLayoutManager layoutManager;
    public ItemLoader loader;
    /**
     * Final, so the one list given to both the adapter and the loader is never replaced, only
     * changed in place.
     */
    public final ArrayList items = new ArrayList<>();
    public boolean hasMore = true;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.selvivo.sl.R.layout.fragment_mahadev, container, false);
        // If mahadevRecyclerView is missing, the message names it; if only mahadevSwipe is
        // missing, id has moved on and names that instead.
        int id = com.selvivo.sl.R.id.mahadevRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, com.selvivo.sl.R.id.mahadevRecyclerView);
        if (recyclerView != null) {
            id = com.selvivo.sl.R.id.mahadevSwipe;
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewUtils.findChildViewById(view, com.selvivo.sl.R.id.mahadevSwipe);
            if (swipe != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new FragmentListBinding(root, recyclerView, swipe, 3);
                swipe.setColorSchemeColors(o().getColor(com.selvivo.sl.R.color.layout_color));
                l();
                // Two spans per row, so the items fill the grid in pairs.
                layoutManager =  new GridLayoutManager(l(), 2);
                binding.recyclerView.setLayoutManager(layoutManager);
                VideoListAdapter adapter = new VideoListAdapter(items,"Mahadev",l());
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setHasFixedSize(true);
                binding.swipeRefreshLayout.setRefreshing(true);
                loader = new ItemLoader("mahakalstvido",items,adapter,hasMore);
                loader.loadPage(0,10);
                // Cleared right after loadPage returns, so the indicator is not left on by this
                // first load.
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.addOnScrollListener(new FragmentPagingListener(6, this));
                binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this,29,adapter));

                return binding.root;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
