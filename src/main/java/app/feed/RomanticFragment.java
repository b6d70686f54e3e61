/*
 * Shows a two-column grid of videos inside a pull-to-refresh layout. An ItemLoader fills the items
 * list, and the adapter renders that same list. y inflates the layout, checks that the list view
 * exists and attaches the grid manager and adapter. It then loads the first ten positions and
 * registers a PagingScrollListener and a RefreshListener. Both listeners receive this object and
 * reach its public binding, loader and hasMore fields.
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

public class RomanticFragment extends w_2 {
    public ListBinding binding;
    public final ArrayList items = new ArrayList<>();
    public ItemLoader loader;
    public boolean hasMore = true;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_romantic, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.romanticRecyclerView);
        if (recyclerView == null) {
            // Names the missing list view's resource in the exception, since every step after this
            // uses it.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.romanticRecyclerView)));
        }
        // The inflated root is used as the refresh layout, which requires the layout's root to be
        // a SwipeRefreshLayout.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate;
        binding = new ListBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout, 6);
        swipeRefreshLayout.setColorSchemeColors(o().getColor(R.color.layout_color));
        l();

        GridLayoutManager layoutManager = new GridLayoutManager(l(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        VideoListAdapter videoListAdapter = new VideoListAdapter(items, "Romantic", l());
        binding.recyclerView.setAdapter(videoListAdapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.refreshLayout.setRefreshing(true);
        // Same items instance as the adapter, so loaded entries are what the grid shows; hasMore
        // is passed as its current value only.
        loader = new ItemLoader("romanticst", items, videoListAdapter, hasMore);
        loader.load(0, 10);
        binding.refreshLayout.setRefreshing(false);
        // Type 2 makes the listener cast this object to RomanticFragment, and passing this grid
        // manager keeps its position lookup tied to this list.
        binding.recyclerView.addOnScrollListener(new PagingScrollListener(this,layoutManager,2
        ));

        binding.refreshLayout.setOnRefreshListener(new RefreshListener( this, 22, videoListAdapter));
        return  binding.root;
    }
}
