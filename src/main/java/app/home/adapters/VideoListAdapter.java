/*
 * One RecyclerView adapter serves three layouts, chosen by a mode fixed in the constructor: a home
 * row of VideoModels capped at ten items, a thumbnail grid of VideoModels, and a watch-history
 * list of DownloadModel entries. onCreateViewHolder, getItemCount and onBindViewHolder each switch
 * on that mode, so the items list must hold the model type that mode casts to. Binding loads
 * posters through Picasso, falling back to a placeholder drawable, and attaches click listeners
 * that capture the row position. In history mode these are ItemActionListener objects, which read
 * items, context and dbHelper back from this adapter.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.Models.DownloadModel;
import com.selvivo.sl.Models.VideoModels;
import com.selvivo.sl.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: home row (at most 10 items), 1: thumbnail grid, 2: watch history
    public final int mode;
    public final Context context;
    /**
     * Shared with the listeners; ItemActionListener removes from it directly on delete, and it is
     * the same list object the caller passed in.
     */
    public final ArrayList items;
    /**
     * Compared against each history entry's date. The history constructor builds it from today in
     * dd-MM-yyyy form; the other constructors take it from the caller.
     */
    public final String todayDate;
    /**
     * In history mode this is the Activity given to DatabaseHelper; the other constructors store a
     * formatted date string here, so only mode 2 may cast it to Activity.
     */
    public final Object host;
    /**
     * Rebuilt on every bind. ItemActionListener uses whichever helper the latest bind left here to
     * delete history rows, so it is null until something has been bound.
     */
    public DatabaseHelper dbHelper;

    /**
     * Home-row mode (0); todayDate is taken as given.
     */
    public VideoListAdapter(Context context, String todayDate , ArrayList items ){
        this.mode = 0;
        this.host = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        this.context = context;
        this.items = items;
        this.todayDate = todayDate;
    }

    /**
     * History mode (2); todayDate is built from the device clock and default locale as dd-MM-yyyy.
     */
    public VideoListAdapter(Activity activity, Context context, ArrayList historyList) {
        this.mode = 2;
        String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        this.items = historyList;
        this.context = context;
        this.todayDate = format;
        this.host = activity;
    }

    /**
     * Thumbnail-grid mode (1); todayDate is taken as given.
     */
    public VideoListAdapter(ArrayList items, String todayDate, Context context) {
        this.mode = 1;
        this.host = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        this.items = items;
        this.context = context;
        this.todayDate = todayDate;
    }

    @Override
    public final int getItemCount() {
        int mode = this.mode;
        ArrayList items = this.items;
        switch (mode) {
            case 0: {
                // The home row shows at most the first ten items: 25 items give 10 rows, 4 give 4.
                return Math.min(items.size(), 10);
            }
            case 1: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        Context context = this.context;
        ArrayList items = this.items;
        switch (mode) {
            case 0: {
                VideoHolder videoHolder = (VideoHolder) holder;
                dbHelper = new DatabaseHelper(context, 2);
                RequestCreator f;
                // A blank poster string loads the placeholder drawable directly; getPoster must
                // not return null, or isEmpty throws.
                if (!((VideoModels) items.get(position)).getPoster().isEmpty()) {
                    // Above Android 7.1 (API 25) the image is fitted to the view's measured size;
                    // on older versions it is resized to a fixed 150 by 266 pixels.
                    boolean isVersionGreater = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
                    if (isVersionGreater) {
                        f = Picasso.get().load(((VideoModels) items.get(position)).getPoster());
                        f.fit();
                    } else {
                        f = Picasso.get().load(((VideoModels) items.get(position)).getPoster());
                        f.resize(150, 266);
                    }
                } else {
                    f = Picasso.get().load(R.drawable.placeholder);
                }
                // The placeholder shows while loading, and the same drawable replaces a failed
                // load.
                f.placeholder(R.drawable.placeholder);
                f.error(R.drawable.placeholder);
                f.into(videoHolder.poster);
                String title = ((VideoModels) items.get(position)).getTitle();
                videoHolder.title.setText(title);
                // The listener gets this adapter, the position and code 5 for home-row items; the
                // grid branch passes 6 instead.
                ItemClickListener listener = new ItemClickListener(this, position , 5);
                videoHolder.itemView.setOnClickListener(listener);
                return;
            }
            case 1: {
                ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;
                dbHelper = new DatabaseHelper(context, 2);
                RequestCreator f;
                if (!((VideoModels) items.get(position)).getPoster().isEmpty()) {
                    boolean isVersionGreater = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
                    if (isVersionGreater) {
                        f = Picasso.get().load(((VideoModels) items.get(position)).getPoster());
                        f.fit();
                    } else {
                        f = Picasso.get().load(((VideoModels) items.get(position)).getPoster());
                        f.resize(150, 266);
                    }
                } else {
                    f = Picasso.get().load(R.drawable.placeholder);
                }
                f.placeholder(R.drawable.placeholder);
                f.error(R.drawable.placeholder);
                f.into(thumbnailHolder.thumbnail);
                String title = ((VideoModels) items.get(position)).getTitle();
                thumbnailHolder.watchNow.setText(title);
                ItemClickListener listener = new ItemClickListener(this, position , 6);
                thumbnailHolder.itemView.setOnClickListener(listener);
                return;
            }
            default: {
                HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
                // History mode casts host to Activity, which only the history constructor stores
                // there.
                dbHelper = new DatabaseHelper((Activity) this.host, 2);
                String title = ((DownloadModel) items.get(position)).getTitle();
                historyHolder.title.setText(title);
                String category = ((DownloadModel) items.get(position)).getCategory();
                historyHolder.category.setText(category);
                String time = ((DownloadModel) items.get(position)).getTime();
                historyHolder.time.setText(time);
                // matches treats todayDate as a regular expression that must cover the whole date.
                // A date equal to today's dd-MM-yyyy string matches, since its digits and hyphens
                // match themselves, and the row then shows the today string in place of the date.
                boolean isToday = ((DownloadModel) items.get(position)).getDate().matches(this.todayDate);
                if (isToday) {
                    historyHolder.date.setText(R.string.today_date);
                } else {
                    historyHolder.date.setText(((DownloadModel) items.get(position)).getDate());
                }
                RequestCreator f;
                if (!((DownloadModel) items.get(position)).getPoster().isEmpty()) {
                    boolean isOreoOrAbove = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
                    if (isOreoOrAbove) {
                        f = Picasso.get().load(((DownloadModel) items.get(position)).getPoster());
                        f.fit();
                    } else {
                        f = Picasso.get().load(((DownloadModel) items.get(position)).getPoster());
                        f.resize(150, 266);
                    }
                } else {
                    f = Picasso.get().load(R.drawable.placeholder);
                }
                f.placeholder(R.drawable.placeholder);
                f.error(R.drawable.placeholder);
                f.into(historyHolder.poster);
                // The delete button gets action 0 and the whole row action 1, which
                // ItemActionListener handles as opening the video.
                ItemActionListener deleteListener = new ItemActionListener(this, position , 0);
                historyHolder.deleteButton.setOnClickListener(deleteListener);
                ItemActionListener clickListener = new ItemActionListener(this, position , 1);
                historyHolder.itemView.setOnClickListener(clickListener);
                return;
            }
        }
    }

    /**
     * viewType is ignored; each mode inflates one layout and wraps it in the holder class that
     * onBindViewHolder later casts to.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.second_home_layout, viewGroup, false);
                return new VideoHolder(itemView);
            }
            case 1: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.thumbnail_viewer, viewGroup, false);
                return new ThumbnailViewHolder(itemView);
            }
            default: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.video_history, viewGroup, false);
                return new HistoryViewHolder(itemView);
            }
        }
    }

}
