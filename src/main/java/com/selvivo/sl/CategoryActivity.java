/*
 * Shows a category's videos in a two-column grid with pull-to-refresh and paging. onCreate looks
 * up each required view and throws with the absent view's resource name if one lookup fails. It
 * then wires up the binding, the API service, the title, the adapter and the listeners, and
 * requests the first page of 20. loadVideos sends each request asynchronously and leaves the reply
 * to VideoPageCallback, which is given this activity, the offset and the limit.
 * CategoryPagingListener also gets this activity, so both helpers can reach the public videoList,
 * adapter and canLoadMore.
 */
package com.selvivo.sl;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.feed.CategoryPagingListener;
import app.feed.VideoPageCallback;
import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.db.RetrofitInstance;

import app.home.adapters.VideoListAdapter;
import androidx.appcompat.app.ActionBar;
import app.util.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;
import databinding.PlayerBinding;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryActivity extends AppCompatActivity {

    public APIInterfaces apiService;
    /**
     * Set back to true on refresh; this class never sets it to false.
     */
    public boolean canLoadMore = true;
    /**
     * The same list object the adapter was given; refresh clears it in place, so the adapter keeps
     * seeing it.
     */
    public final ArrayList videoList = new ArrayList<>();
    public VideoListAdapter adapter;
    public PlayerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; it becomes the content view only after every child view has
        // been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_category, null, false);
        // id always holds the view being looked up, so when a lookup fails the exception below
        // names that view.
        int id = R.id.categorySwipe;
        SwipeRefreshLayout categorySwipe = (SwipeRefreshLayout) ViewUtils.findChildViewById(rootView, R.id.categorySwipe);
        if (categorySwipe != null) {
            id = R.id.categoryViewers;
            RecyclerView categoryViewers = (RecyclerView) ViewUtils.findChildViewById(rootView, R.id.categoryViewers);
            if (categoryViewers != null) {
                id = R.id.imageNoVideosFound;
                LottieAnimationView noVideosImage = (LottieAnimationView) ViewUtils.findChildViewById(rootView, R.id.imageNoVideosFound);
                if (noVideosImage != null) {
                    id = R.id.noNetCatImage;
                    ImageView noNetImage = (ImageView) ViewUtils.findChildViewById(rootView, R.id.noNetCatImage);
                    if (noNetImage != null) {
                        id = R.id.noNetCatLinear;
                        LinearLayout noNetLinear = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.noNetCatLinear);
                        if (noNetLinear != null) {
                            id = R.id.noNetCatText;
                            TextView noNetText = (TextView) ViewUtils.findChildViewById(rootView, R.id.noNetCatText);
                            if (noNetText != null) {
                                id = R.id.noVideosFound;
                                ConstraintLayout noVideosLayout = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.noVideosFound);
                                if (noVideosLayout != null) {
                                    id = R.id.textNoVideosFound;
                                    TextView noVideosText = (TextView) ViewUtils.findChildViewById(rootView, R.id.textNoVideosFound);
                                    if (noVideosText != null) {
                                        binding = new PlayerBinding((ConstraintLayout) rootView, categorySwipe, categoryViewers, noVideosImage,
                                                noNetImage, noNetLinear, noNetText, noVideosLayout, noVideosText, 8);
                                        // From here on, views are reached through binding, and
                                        // swipeView and listView are cast to their concrete types
                                        // at each use.
                                        setContentView(binding.getRoot());
                                        ((SwipeRefreshLayout) binding.swipeView).setColorSchemeColors(getResources().getColor(R.color.layout_color));
                                        // Two columns; the same manager instance is also given to
                                        // CategoryPagingListener.
                                        GridLayoutManager mLayoutManager= new GridLayoutManager(this, 2);
                                        ((RecyclerView) binding.listView).setLayoutManager(mLayoutManager);
                                        // Must be set before loadVideos runs, since that method
                                        // calls apiService.
                                        apiService = RetrofitInstance.getRetrofit().create(APIInterfaces.class);
                                        // The vidTitle extra serves as both the action bar title
                                        // and the category passed to the adapter; it is null if
                                        // the intent lacks it.
                                        String cat = getIntent().getStringExtra("vidTitle");
                                        ActionBar actionBar = getSupportActionBar();
                                        // Throws now if the activity has no title bar, rather than
                                        // failing inside setTitle.
                                        Objects.requireNonNull(actionBar);
                                        actionBar.setTitle(cat);
                                        // The uName extra is the username used for every request,
                                        // including refresh and paging.
                                        String user = getIntent().getStringExtra("uName");
                                        adapter = new VideoListAdapter(videoList,cat,this);
                                        ((RecyclerView) binding.listView).setHasFixedSize(true);
                                        ((RecyclerView) binding.listView).setAdapter(adapter);
                                        ((SwipeRefreshLayout) binding.swipeView).setRefreshing(true);
                                        // First page: offset 0 and 20 items, requested with the
                                        // refresh spinner already on.
                                        loadVideos(0, 20, user);

                                        ((RecyclerView) binding.listView).addOnScrollListener(new CategoryPagingListener(this, mLayoutManager,user,1));

                                        ((SwipeRefreshLayout) binding.swipeView).setOnRefreshListener(
                                                ()->{
                                                    // On pull-to-refresh, paging is enabled again and
                                                    // the list is emptied and redrawn, so the old items
                                                    // are gone before page one is requested again.
                                                    canLoadMore=true;
                                                    videoList.clear();
                                                    adapter.notifyDataSetChanged();
                                                    int initialItemCount=0;
                                                    loadVideos(initialItemCount, 20,user);
                                                });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a readable
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadVideos(int offset, int limit,String username) {
        // enqueue returns at once and VideoPageCallback handles the reply; offset and limit are
        // sent as decimal strings, so loadVideos(0, 20, u) sends "0" and "20".
        apiService.getNewData(
                RetrofitInstance.baseUrl, username,String.valueOf(offset), String.valueOf(limit),
                String.valueOf(3))
                .enqueue(new VideoPageCallback(this,offset,limit,0));
    }
    @Override
    public final void onBackPressed() {
        // finish() after super.onBackPressed() closes the activity even if the default back
        // handling did not.
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow in the toolbar acts as Back; other items do nothing, but every item is
        // still reported as handled by returning true.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }
}
