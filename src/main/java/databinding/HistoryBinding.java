/*
 * One class serves two screens by overloading. Which constructor runs decides which group of
 * fields is filled, and the other group stays null, so code for one screen must read only its own
 * group.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the history screen (activity_history) and the downloads screen
 * (activity_download): a swipe layout around the list, and an empty-state panel with an animation
 * and a text. Each screen fills the fields under its own names; the constructors take its views in
 * the order that screen passes them.
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    // history
    public SwipeRefreshLayout swipeLayout;
    /**
     * The group fields are not final because a final field would have to be assigned in both
     * constructors.
     */
    public RecyclerView historyViewer;
    public LottieAnimationView imageHistory;
    public ConstraintLayout noHistoryLayout;
    public TextView textHistory;
    // downloads
    public ConstraintLayout emptyView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LottieAnimationView imageDownload;
    public TextView textDownload;

    /**
     * Java picks this constructor when the second argument is a SwipeRefreshLayout. The downloads
     * fields stay null.
     */
    public HistoryBinding(ConstraintLayout root, SwipeRefreshLayout swipeLayout, RecyclerView historyViewer,
                          LottieAnimationView imageHistory, ConstraintLayout noHistoryLayout, TextView textHistory) {
        this.root = root;
        this.swipeLayout = swipeLayout;
        this.historyViewer = historyViewer;
        this.imageHistory = imageHistory;
        this.noHistoryLayout = noHistoryLayout;
        this.textHistory = textHistory;
    }

    /**
     * Java picks this constructor when the second argument is a ConstraintLayout, so passing
     * history views here does not compile and the two groups never mix. The history fields stay
     * null.
     */
    public HistoryBinding(ConstraintLayout root, ConstraintLayout emptyView, RecyclerView recyclerView,
                          SwipeRefreshLayout refreshLayout, LottieAnimationView imageDownload, TextView textDownload) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageDownload = imageDownload;
        this.textDownload = textDownload;
    }
}
