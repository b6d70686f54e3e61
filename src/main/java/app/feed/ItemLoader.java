/*
 * Wraps one API table. Whole-table loads hand the reply to FeedCallback or LoadCallback, and page
 * loads use an inline callback that appends to the caller's list and notifies the adapter. hasMore
 * records whether the server may have more pages: it is set at construction, becomes false on an
 * empty reply and becomes true again on a request from 0. The list and adapter belong to the
 * caller, and this class only adds to them.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.db.RetrofitInstance;

import java.util.ArrayList;

import app.download.FeedCallback;
import app.download.LoadCallback;
import db.LoadResultListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one API table into a list and tells the list's adapter. Row tables come whole; video
 * tables come a page at a time until the server has no more.
 */
public class ItemLoader {
    public final String tableName;
    /**
     * The same list the adapter shows, so rows added here appear after notifyDataSetChanged.
     */
    public final ArrayList items;
    public final RecyclerView.Adapter adapter;
    public final APIInterfaces api;
    public boolean hasMore;

    public ItemLoader(String tableName, ArrayList items, RecyclerView.Adapter adapter) {
        this(tableName, items, adapter, true);
    }

    public ItemLoader(String tableName, ArrayList items, RecyclerView.Adapter adapter, boolean hasMore) {
        this.tableName = tableName;
        this.items = items;
        this.adapter = adapter;
        this.hasMore = hasMore;
        // Each loader creates its own API proxy from the shared Retrofit instance.
        this.api = RetrofitInstance.getRetrofit().create(APIInterfaces.class);
    }

    /** Replaces the list with the table's rows. */
    public void load() {
        // Only queues the request; FeedCallback receives this loader and deals with the reply.
        api.getFuncData(RetrofitInstance.baseUrl, tableName, String.valueOf(4)).enqueue(new FeedCallback(this, 0));
    }

    /** Replaces the list with the table's rows and tells the listener whether that worked. */
    public void load(LoadResultListener listener) {
        api.getFuncData(RetrofitInstance.baseUrl, tableName, String.valueOf(4)).enqueue(new LoadCallback(this, listener, 0));
    }

    /**
     * Appends the videos from start (inclusive) to end (exclusive). A request from 0 starts the
     * list over. Returns true once the table is known to have no more videos.
     */
    public boolean load(int start, int end) {
        // The list is not cleared here, so rows from an earlier load stay in front of the new page
        // unless the caller empties it first.
        if (start == 0) {
            hasMore = true;
        }
        if (hasMore) {
            api.getNewData(RetrofitInstance.baseUrl, tableName, String.valueOf(start), String.valueOf(end), String.valueOf(3))
                    .enqueue(new Callback<DataModel>() {
                        @Override
                        public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                            DataModel body = response.body();
                            // Retrofit gives a null body for a non-success status, so such a reply
                            // ends paging just as an empty page does.
                            if (body != null && body.getData() != null && !body.getData().isEmpty()) {
                                items.addAll(body.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                hasMore = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<DataModel> call, Throwable t) {
                        }
                    });
        }
        // Read before the reply arrives, so the result reflects earlier replies only; a call from
        // 0 always returns false.
        return !hasMore;
    }

    /**
     * Both loadPage and loadRange behave exactly like load(start, end).
     */
    public boolean loadPage(int start, int end) {
        return load(start, end);
    }

    public boolean loadRange(int start, int end) {
        return load(start, end);
    }
}
