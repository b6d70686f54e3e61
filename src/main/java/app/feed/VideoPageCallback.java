/*
 * Applies one page reply to its host's list and spinner, and for CategoryActivity to its
 * no-network and no-videos views. Any reply stops the spinner. A non-empty page is appended and
 * the adapter told, while an empty one turns off the host's paging flag. A failed request only
 * stops the spinner and, when nothing is loaded yet, shows the no-network view; paging flags stay
 * set, so a later scroll retries.
 */
package app.feed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.LatestFragment;

import com.selvivo.sl.CategoryActivity;
import com.selvivo.sl.Models.DataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of one page of getNewData (videos start to end). The kind names the host: 0
 * CategoryActivity, 1 LatestFragment. The page is appended to the host's list; an empty page ends
 * its paging.
 */
public final class VideoPageCallback implements Callback<DataModel> {
    public final Object host;
    public final int start;
    public final int end;
    public final int kind;

    public VideoPageCallback(Object host, int start, int end, int kind) {
        this.host = host;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<DataModel> call, Response<DataModel> response) {
        DataModel body = response.body();
        // A null body or null data counts the same as an empty page.
        boolean hasPage = body != null && body.getData() != null && !body.getData().isEmpty();
        if (kind == 0) {
            CategoryActivity activity = (CategoryActivity) host;
            ((SwipeRefreshLayout) activity.binding.swipeView).setRefreshing(false);
            ((View) activity.binding.noNetLinear).setVisibility(View.GONE);
            if (hasPage) {
                ((View) activity.binding.noVideosLayout).setVisibility(View.GONE);
                activity.videoList.addAll(body.getData());
                activity.adapter.notifyDataSetChanged();
            } else {
                // Once this is false, CategoryPagingListener sends no further requests.
                activity.canLoadMore = false;
                // Shown only when no rows are loaded at all, so an empty last page after earlier
                // pages leaves the grid in view.
                if (activity.videoList.isEmpty()) {
                    ((View) activity.binding.noVideosLayout).setVisibility(View.VISIBLE);
                }
            }
        } else {
            LatestFragment latest = (LatestFragment) host;
            latest.binding.swipeLayout.setRefreshing(false);
            if (hasPage) {
                latest.items.addAll(body.getData());
                latest.adapter.notifyDataSetChanged();
            } else {
                // With loaded false, FragmentPagingListener kind 1 no longer calls loadLatest.
                latest.loaded = false;
            }
        }
    }

    @Override
    public void onFailure(Call<DataModel> call, Throwable t) {
        // Any kind other than 0 is handled as LatestFragment.
        if (kind == 0) {
            CategoryActivity activity = (CategoryActivity) host;
            ((SwipeRefreshLayout) activity.binding.swipeView).setRefreshing(false);
            // When rows are already shown, a failure does nothing visible beyond stopping the
            // spinner.
            if (activity.videoList.isEmpty()) {
                ((View) activity.binding.noNetLinear).setVisibility(View.VISIBLE);
            }
        } else {
            ((LatestFragment) host).binding.swipeLayout.setRefreshing(false);
        }
    }
}
