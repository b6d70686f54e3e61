/*
 * Retrofit callback that replaces an ItemLoader's items with the response data, as the feed
 * callback does, and also reports success or failure to a LoadResultListener.
 */
package app.download;

import com.selvivo.sl.Models.DataModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.feed.ItemLoader;
import db.LoadResultListener;

public class LoadCallback implements Callback {

    public final int kind;
    public final ItemLoader holder;
    public final LoadResultListener listener;

    public LoadCallback(ItemLoader holder, LoadResultListener listener, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // True is reported before the list changes, so the listener runs while the old items are
        // still shown. A response that is unsuccessful, has no body or has no data reports false.
        if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null) {
            listener.onLoadResult(true);
            ((ArrayList) holder.items).clear();
            ((ArrayList) holder.items).addAll(((DataModel) response.body()).getFuncData());
            holder.adapter.notifyDataSetChanged();
        } else {
            listener.onLoadResult(false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Network or conversion failures also report false, so each path makes exactly one
        // listener call.
        listener.onLoadResult(false);
    }

}
