/*
 * A scroll listener on CategoryActivity's grid: when the grid cannot move further down after a
 * real scroll, it turns on the spinner and asks the activity for the next 20 videos. It stops
 * asking once canLoadMore is false, which VideoPageCallback kind 0 sets on an empty page.
 */
package app.feed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivo.sl.CategoryActivity;

/**
 * Loads CategoryActivity's next page once its grid is scrolled to the end. Kind 1 is the category
 * list, the only kind there is.
 */
public final class CategoryPagingListener extends RecyclerView.OnScrollListener {
    /**
     * Held as Object and cast on every scroll, so any host other than CategoryActivity throws
     * ClassCastException.
     */
    public final Object host;
    public final GridLayoutManager layoutManager;
    public final String user;
    public final int kind;

    public CategoryPagingListener(Object host, GridLayoutManager layoutManager, String user, int kind) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CategoryActivity activity = (CategoryActivity) host;
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.binding.swipeView;
        // A showing spinner means a page is still on its way.
        if (recyclerView.canScrollVertically(1) || dy == 0 || !activity.canLoadMore || swipe.isRefreshing()) {
            return;
        }
        // The page after the last row shown: with the first 20 rows (0 to 19) loaded, rows 20 to 39.
        int start = layoutManager.findLastVisibleItemPosition() + 1;
        // The spinner goes on before the request, so the isRefreshing check blocks further
        // requests from later scroll events until the reply stops it.
        swipe.setRefreshing(true);
        activity.loadVideos(start, start + 20, user);
    }
}
