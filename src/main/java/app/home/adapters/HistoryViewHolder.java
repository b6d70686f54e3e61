/*
 * Holds the views of one watch-history row so the adapter can fill them on each bind without
 * looking them up again: title, time, date and category texts, the poster image and the delete
 * button.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView time;
    public final TextView date;
    public final TextView category;
    public final ImageView poster;
    public final ImageButton deleteButton;

    /**
     * Each view is looked up once by id in the inflated row and cast to its widget type. A row
     * without one of these ids leaves that field null, and a view of the wrong type throws
     * ClassCastException here.
     */
    public HistoryViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.historyVideoTitle);
        this.title = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.historyVideoTime);
        this.time = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.historyVideoDate);
        this.date = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.historyVideoCategory);
        this.category = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.historyPoster);
        this.poster = (ImageView)findViewById;
        findViewById = itemView.findViewById(R.id.historyDelete);
        this.deleteButton = (ImageButton)findViewById;
    }


}
