/*
 * Retrofit callback that replaces an ItemLoader's item list with the function data in the response
 * and then refreshes the loader's adapter.
 */
package app.download;

import com.selvivo.sl.Models.DataModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.feed.ItemLoader;

public class FeedCallback implements Callback {

    public final int kind;
    public final ItemLoader holder;

    public FeedCallback(ItemLoader holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // All three checks must pass; otherwise, and in onFailure, the current items stay as they
        // are. The list is cleared before it is refilled, so old and new entries never mix.
        if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null) {
            ((ArrayList) holder.items).clear();
            ((ArrayList) holder.items).addAll(((DataModel) response.body()).getFuncData());
            holder.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }

}
