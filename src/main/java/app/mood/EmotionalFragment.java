/*
 * Builds the view for a two-column grid labelled "Emotional", backed by an item list that an
 * ItemLoader keyed "emotionalst" works on. y inflates the layout and fails fast if the
 * RecyclerView is missing. It wraps the views in a ListBinding, attaches a VideoListAdapter over
 * items, and requests the range 0 to 10 before returning the root. Scrolling goes to a
 * PagingScrollListener with code 4 and pull-to-refresh to a RefreshListener with code 24, each
 * given this fragment.
 */
package app.mood;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.PagingScrollListener;
import app.home.adapters.VideoListAdapter;

import com.selvivo.sl.R;

import app.feed.ItemLoader;

import listeners.RefreshListener;

import databinding.ListBinding;

import app.util.ViewUtils;

import java.util.ArrayList;

public class EmotionalFragment extends w_2 {
	/**
	 * A single list shared by the adapter and the loader; both receive this same instance.
	 */
	public final ArrayList items = new ArrayList<>();

	public ListBinding binding;
	public boolean firstLoad = true;
	public ItemLoader loader;

	@Override
	public final View y(
			LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_emotional, container, false);
		RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.emoRecyclerView);
		// Without the RecyclerView nothing can be bound, so inflation stops here and the message
		// names the missing resource.
		if (recyclerView == null) {
			String message = "Missing required view with ID: "
					.concat(view.getResources().getResourceName(R.id.emoRecyclerView));
			throw new NullPointerException(message);
		}
		// The cast requires the layout's root view to be a SwipeRefreshLayout.
		SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
		binding = new ListBinding(layout, recyclerView, layout, 2);

		binding.refreshLayout.setColorSchemeColors(o().getColor(R.color.layout_color));
		l();
		GridLayoutManager gridLayoutManager = new GridLayoutManager(l(), 2);
		binding.recyclerView.setLayoutManager(gridLayoutManager);


		VideoListAdapter adapter = new VideoListAdapter(items, "Emotional", l());
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setHasFixedSize(true);
		// The spinner is turned off as soon as loadRange returns, whatever work that call leaves
		// pending.
		binding.refreshLayout.setRefreshing(true);
		loader = new ItemLoader("emotionalst", items, adapter, firstLoad);
		int startCut = 0;
		int endCut = 10;
		// Loads the first range, 0 to 10, with firstLoad still true.
		loader.loadRange(startCut, endCut);
		binding.refreshLayout.setRefreshing(false);

		binding.recyclerView.addOnScrollListener(new PagingScrollListener(this, gridLayoutManager, 4));

		binding.refreshLayout.setOnRefreshListener(new RefreshListener(this, 24, adapter));
		return binding.root;
	}
}
