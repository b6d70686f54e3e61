/*
 * Lists downloaded videos from the local SQLite table downloads in a two-column grid. onCreate
 * checks the required views, builds the binding and the database helper, and loads the list once.
 * Pull-to-refresh runs the same load again. Each load reads every row on the calling thread,
 * replaces downloadList and the adapter, and shows or hides the empty view.
 */
package com.selvivo.sl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.Models.DownloadModel;

import app.home.adapters.DownloadedVideoAdapter;
import databinding.HistoryBinding;
import app.util.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

public class DownloadActivity extends AppCompatActivity {
    public HistoryBinding binding;
    public DownloadedVideoAdapter adapter;
    public ArrayList<DownloadModel> downloadList = new ArrayList<>();
    public DatabaseHelper dbHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_download, null, false);
        // id tracks the view being looked up, so the failure message below names the one that was
        // not found.
        int id = R.id.downloadLayout;
        ConstraintLayout downloadLayout = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.downloadLayout);
        if (downloadLayout != null) {
            id = R.id.downloadRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(rootView, R.id.downloadRecyclerView);
            if (recyclerView != null) {
                id = R.id.downloadRefresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewUtils.findChildViewById(rootView, R.id.downloadRefresh);
                if (refreshLayout != null) {
                    id = R.id.imageDownload;
                    LottieAnimationView imageDownload = (LottieAnimationView) ViewUtils.findChildViewById(rootView, R.id.imageDownload);
                    if (imageDownload != null) {
                        id = R.id.textDownload;
                        TextView textDownload = (TextView) ViewUtils.findChildViewById(rootView, R.id.textDownload);
                        if (textDownload != null) {
                            // The inflated root becomes the content view; it is cast because
                            // HistoryBinding takes a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            binding = new HistoryBinding(root, downloadLayout, recyclerView, refreshLayout, imageDownload, textDownload);
                            setContentView(root);
                            // Created before loadDownloads, which opens the readable database
                            // through it.
                            dbHelper = new DatabaseHelper(this,1);
                            binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.layout_color));
                            // The spinner stays on until the end of loadDownloads.
                            binding.refreshLayout.setRefreshing(true);
                            // An adapter must exist before loadDownloads, which calls
                            // notifyDataSetChanged() on it first.
                            adapter=new DownloadedVideoAdapter(this,this,downloadList);
                            loadDownloads();
                            // Refresh repeats the whole load, including building a new adapter and
                            // layout manager.
                            binding.refreshLayout.setOnRefreshListener(()->{
                                loadDownloads();
                            });
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public final void loadDownloads() {
        // Empties the current list and tells the current adapter, so the grid is cleared before
        // the query runs.
        downloadList.clear();
        adapter.notifyDataSetChanged();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<DownloadModel> dataset=new ArrayList<>();
        // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
        Cursor cursor=db.rawQuery("SELECT id,title,poster,video FROM downloads",null);
        // moveToFirst returns false for an empty table, which leaves dataset empty.
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by their position in the SELECT: id, title, poster, video; the
                // other five model fields stay null.
                dataset.add(new DownloadModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), null, null, null, null, null));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // downloadList now points to a new list, while the adapter built in onCreate still holds
        // the old, cleared one, so a new adapter is made below.
        downloadList=dataset;
        // Reverses the read order in place: rows read as A, B, C are shown as C, B, A.
        Collections.reverse(downloadList);
        adapter=new DownloadedVideoAdapter(this,this,downloadList);
        GridLayoutManager mLayoutManager=new GridLayoutManager(this, 2);
        // A new GridLayoutManager is set on every load.
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.setRefreshing(false);
        // The empty view is shown only when no rows were read.
        if(downloadList.isEmpty()){
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onBackPressed() {
        // finish() after super.onBackPressed() makes sure the activity closes.
        super.onBackPressed();
        finish();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow acts as Back; every item, handled or not, returns true.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }
}
