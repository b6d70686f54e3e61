/*
 * Fragment showing latest videos in a two-column grid. Its y override inflates fragment_latest and
 * binds the RecyclerView and SwipeRefreshLayout. It then attaches a VideoListAdapter built over
 * items and creates the API interface stored in RetrofitInstance.apiInterfaces. Finally it turns
 * the refresh spinner on and requests page 0. loadLatest queues each page request, whose answer
 * goes to VideoPageCallback. FragmentPagingListener and RefreshListener, both given this fragment,
 * are attached as the scroll and pull-to-refresh listeners.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.feed.VideoPageCallback;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.FragmentPagingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.adapters.VideoListAdapter;

import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.R;
import com.selvivo.sl.db.RetrofitInstance;
import app.databinding.FragmentListBinding;
import refresh.RefreshListener;
import retrofit2.Call;
import app.util.ViewUtils;

import java.util.ArrayList;

public class LatestFragment extends w_2 {

    // Runtime vars
    public final ArrayList items = new ArrayList<>();
    public boolean loaded = true;
    // Layout vars
    public VideoListAdapter adapter;
    public GridLayoutManager layoutManager;
    public FragmentListBinding binding;

    public final void loadLatest(int pageNum, int selected) {
        Call call;
        // Every argument goes as a string: the base URL, the "newhstvido" key, the page, the
        // selected count and 3. RetrofitInstance.apiInterfaces must already be set, and the
        // callback is built with the same page and count plus 1.
        call = RetrofitInstance.apiInterfaces.getNewData(
                RetrofitInstance.baseUrl,
                "newhstvido",
                String.valueOf(pageNum),
                String.valueOf(selected),
                String.valueOf(3)
        );
        call.enqueue(new VideoPageCallback(this, pageNum, selected, 1));
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        // Binding
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        // id names the view currently being looked up, so the exception at the end reports the
        // first one missing. That is latestRecyclerView if the RecyclerView is absent, otherwise
        // latestSwipe.
        int id = R.id.latestRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.latestRecyclerView);
        if (recyclerView != null) {
            id = R.id.latestSwipe;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(view, R.id.latestSwipe);
            if (swipeLayout != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new FragmentListBinding(root, recyclerView, swipeLayout, 2);

                // Set swipe refresh color
                swipeLayout.setColorSchemeColors(o().getColor(R.color.layout_color));

                // Grid layout
                l();
                layoutManager = new GridLayoutManager(l(), 2);
                // Add adapter
                adapter = new VideoListAdapter(items, "Latest", l());
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setHasFixedSize(true);

                // Create API interface
                RetrofitInstance.apiInterfaces = RetrofitInstance.getRetrofit().create(APIInterfaces.class);

                // The spinner is turned on before the first request, page 0 with 10 selected, is
                // queued.
                binding.swipeLayout.setRefreshing(true);
                loadLatest(0, 10);

                // Scroll listener
                binding.recyclerView.addOnScrollListener(new FragmentPagingListener(1, this));

                binding.swipeLayout.setOnRefreshListener(new RefreshListener(29, this));

                return binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
