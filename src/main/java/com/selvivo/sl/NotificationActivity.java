/*
 * Shows notifications as a pull-to-refresh vertical list. onCreate looks up three views, builds
 * the binding and attaches a CategoryAdapter in mode 3 over the shared items list. It then turns
 * the refresh spinner on and queues one request for table "tbl_notification" with argument "5".
 * The response goes to a LoadCallback that holds the ItemLoader, which owns the same list and
 * adapter, together with a NotificationRefreshListener. Pull-to-refresh is handled by a separate
 * NotificationRefreshListener for this activity. Back and the Up arrow both close the screen.
 */
package com.selvivo.sl;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.LoadCallback;
import app.home.adapters.CategoryAdapter;
import app.player.NotificationRefreshListener;
import androidx.appcompat.app.AppCompatActivity;

import app.feed.ItemLoader;

import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.db.RetrofitInstance;

import java.util.ArrayList;

import databinding.NotificationBinding;

import app.util.ViewUtils;

public class NotificationActivity extends AppCompatActivity {
    public NotificationBinding binding;
    /**
     * Shared by reference with the adapter and the ItemLoader, so items the loader adds appear in
     * the list the adapter shows.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_notification, null, false);
        // Tracks the view being looked up, so the exception after the block names the first
        // missing one.
        int id = R.id.notiInternet_layout;
        // Bind the layout's views; a missing view ends in an exception naming its id
        missingId:
        {
            ConstraintLayout internetLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.notiInternet_layout);
            if (internetLayout == null) break missingId;
            id = R.id.notificationRefresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(view, R.id.notificationRefresh);
            if (refreshLayout == null) break missingId;
            id = R.id.recentRecyclerViewer;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.recentRecyclerViewer);
            if (recyclerView == null) break missingId;

            binding = new NotificationBinding((ConstraintLayout) view, internetLayout, refreshLayout, recyclerView);
            setContentView((ConstraintLayout) binding.root);

            // Mode 3 selects how CategoryAdapter treats these items; the adapter is set on the
            // RecyclerView before any data arrives, so the list starts empty.
            CategoryAdapter adapter = new CategoryAdapter(items, NotificationActivity.this, 3);
            ((SwipeRefreshLayout) binding.swipeRefresh).setColorSchemeColors(getResources().getColor(R.color.layout_color));

            ((RecyclerView) binding.recycler).setAdapter(adapter);
            RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ((RecyclerView) binding.recycler).setLayoutManager(manager);
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);

            // Groups the table name, target list and adapter; its api and tableName fields are
            // read on the next statement to build the request.
            ItemLoader loader = new ItemLoader("tbl_notification", items, adapter);
            // Handed to LoadCallback with mode 0, so the callback can reach this activity when the
            // response or failure comes back; the spinner is not turned off in this method.
            NotificationRefreshListener refreshListener = new NotificationRefreshListener(NotificationActivity.this);
            ((APIInterfaces) loader.api).getFuncData(RetrofitInstance.baseUrl, (String) loader.tableName, String.valueOf(5))
                    .enqueue(new LoadCallback(loader, refreshListener, 0));

            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new NotificationRefreshListener(NotificationActivity.this));
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only by breaking out of the block, with id holding the resource that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled like back; true is returned for every item, including ones not matched.
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return true;
    }
}
