/*
 * Sets up the Hanuman video list screen, whose layout must hold both hanumanRecyclerView and
 * hanumanSwipe or creation throws. A two-column grid shows the items list through
 * VideoListAdapter. An ItemLoader built on the same list and adapter loads the first page at once.
 * Scrolling is handed to FragmentPagingListener and pull to refresh to RefreshListener, and both
 * receive this fragment.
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

public class HanumanFragment extends w_2 {
    public FragmentListBinding binding;
    public GridLayoutManager layoutManager;
    public ItemLoader loader;
    /**
     * Public and final, so the one list instance given to the adapter and the loader is never
     * replaced, only changed in place.
     */
    public final ArrayList items = new ArrayList<>();
    public boolean hasMore = true;
    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.selvivo.sl.R.layout.fragment_hanuman, container, false);
        int id = com.selvivo.sl.R.id.hanumanRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, com.selvivo.sl.R.id.hanumanRecyclerView);
        if (recyclerView != null) {
            id = com.selvivo.sl.R.id.hanumanSwipe;
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewUtils.findChildViewById(view, com.selvivo.sl.R.id.hanumanSwipe);
            if (swipe != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException here.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new FragmentListBinding(root, recyclerView, swipe, 0);
                swipe.setColorSchemeColors(o().getColor(com.selvivo.sl.R.color.layout_color));
                l();
                layoutManager =  new GridLayoutManager(l(), 2);
                binding.recyclerView.setLayoutManager(layoutManager);
                VideoListAdapter adapter = new VideoListAdapter(items,"Hanuman",l());
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setHasFixedSize(true);
                // The refreshing indicator covers only the loadPage call itself, because it is
                // cleared right after that call returns.
                binding.swipeRefreshLayout.setRefreshing(true);
                loader = new ItemLoader("hanumanst",items,adapter,hasMore);
                loader.loadPage(0,10);
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recyclerView.addOnScrollListener(new FragmentPagingListener(4, this));
                binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this,27,adapter));
                return binding.root;
            }
        }
        // Reached when either lookup returns null; getResourceName turns the id still held in id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
