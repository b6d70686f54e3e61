/*
 * Shows the saved viewing history as a vertical list. onCreate binds the layout's views, creates
 * an adapter and calls loadHistory. loadHistory reads every row of the history table into
 * DownloadModel objects, reverses them and attaches a fresh adapter to the RecyclerView. Pulling
 * down the swipe layout hands control to a HistoryRefreshListener. The options menu can go back or
 * open a confirmation dialog for clearing history, and historyList and adapter are shared state
 * that loadHistory replaces on each run.
 */
package com.selvivo.sl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.Models.DownloadModel;

import databinding.HistoryBinding;
import androidx.appcompat.app.AlertDialog;
import app.util.ViewUtils;

import app.home.adapters.DismissListener;
import app.home.adapters.VideoListAdapter;

import app.player.HistoryRefreshListener;

import app.download.ConfirmClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class VideoHistory extends AppCompatActivity {
    /**
     * Built with this activity as its Context before onCreate runs; loadHistory asks it for a
     * readable database on every call.
     */
    public final DatabaseHelper dbHelper = new DatabaseHelper(this, 2);
    /**
     * Raw list of DownloadModel rows. loadHistory swaps in a new list instead of refilling this
     * one, so anything still holding the earlier reference keeps the cleared list.
     */
    public ArrayList historyList = new ArrayList<>();
    public VideoListAdapter adapter;
    public HistoryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent. The root is cast to ConstraintLayout only after all children
        // are found, so a different root type in the layout would throw ClassCastException there.
        View view = getLayoutInflater().inflate(R.layout.activity_history, null, false);

        // Each required child is looked up in turn; the first one missing is reported below.
        int id = R.id.historyLayout;
        SwipeRefreshLayout swipeLayout =
                (SwipeRefreshLayout) ViewUtils.findChildViewById(view, R.id.historyLayout);
        if (swipeLayout != null) {
            id = R.id.historyViewer;
            RecyclerView historyViewer =
                    (RecyclerView) ViewUtils.findChildViewById(view, R.id.historyViewer);
            if (historyViewer != null) {
                id = R.id.imageHistory;
                LottieAnimationView imageHistory =
                        (LottieAnimationView) ViewUtils.findChildViewById(view, R.id.imageHistory);
                if (imageHistory != null) {
                    id = R.id.noHistoryLayout;
                    ConstraintLayout noHistoryLayout =
                            (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.noHistoryLayout);
                    if (noHistoryLayout != null) {
                        id = R.id.text_history;
                        TextView textHistory =
                                (TextView) ViewUtils.findChildViewById(view, R.id.text_history);
                        if (textHistory != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new HistoryBinding(root, swipeLayout, historyViewer,
                                    imageHistory, noHistoryLayout, textHistory);
                            setContentView(root);

                            binding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.layout_color));
                            // The spinner is turned on before loading, and loadHistory turns it
                            // off when it finishes, including when the table is empty.
                            binding.swipeLayout.setRefreshing(true);

                            // Must exist before loadHistory, whose first step calls
                            // notifyDataSetChanged on this adapter; without it that call would
                            // throw NullPointerException. loadHistory then replaces it.
                            adapter = new VideoListAdapter(this, this, historyList);

                            loadHistory();

                            binding.swipeLayout.setOnRefreshListener(new HistoryRefreshListener(3, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. id holds the last ID tried, so
        // the message names the missing view, e.g. R.id.imageHistory if the animation view was
        // absent.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Reloads synchronously on the calling thread: the whole history table is read, the rows are
     * reversed and a new adapter is bound. Clearing and notifying first empties the visible list
     * before the query runs.
     */
    public void loadHistory() {
        historyList.clear();
        adapter.notifyDataSetChanged();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList list = new ArrayList<>();

        // Column order matters: cursor indexes 0 to 8 below go to DownloadModel in exactly this
        // order, so reordering the SELECT shifts values into other constructor arguments.
        String query = "SELECT id,title,poster,video,category,time,date,ctime,videoid FROM history";
        Cursor cursor = db.rawQuery(query, null);

        // moveToFirst returns false for an empty table, which skips the loop and leaves list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                list.add(new DownloadModel(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        historyList = list;

        // The query has no ORDER BY, so the display is the cursor's order reversed; rows returned
        // as A, B, C appear as C, B, A.
        Collections.reverse(historyList);

        // A new adapter is needed because historyList now refers to a different list object than
        // the one the previous adapter was given.
        adapter = new VideoListAdapter(this, this, historyList);
        binding.historyViewer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.historyViewer.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        binding.swipeLayout.setRefreshing(false);

        // With no rows, the empty-state container, animation and text are made visible.
        if (historyList.isEmpty()) {
            binding.noHistoryLayout.setVisibility(View.VISIBLE);
            binding.imageHistory.setVisibility(View.VISIBLE);
            binding.textHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        } else if (item.getItemId() == R.id.clear_history) {
            LayoutInflater inflater =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adapter = new VideoListAdapter(this, this, historyList);

            // Inflated with a null parent because the dialog, not an activity view, becomes its
            // container.
            View diaView = inflater.inflate(R.layout.clear_history_dialogue, null);
            AlertDialog.Builder diaBuilder =
                    new AlertDialog.Builder(this, R.style.DeleteDialogTheme);

            diaBuilder.setView(diaView);
            diaBuilder.setMessage("Do you want to clear all History?");

            // YES hands this activity to a ConfirmClickListener and CANCEL uses a DismissListener;
            // nothing is cleared in this method itself.
            diaBuilder.setPositiveButton(
                    "YES",

                    new ConfirmClickListener(this, 1));

            diaBuilder.setNegativeButton(
                    "CANCEL",

                    new DismissListener(4));

            diaBuilder.show();
        }
        // Returns true for every item, including ones not handled above, so the menu event always
        // counts as consumed.
        return true;
    }
}
