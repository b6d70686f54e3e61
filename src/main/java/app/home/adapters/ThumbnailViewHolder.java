/*
 * Holds the poster image and the text of one thumbnail-grid cell; VideoListAdapter in grid mode
 * writes the video title into the text view named watchNow.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView watchNow;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.thumbnail_layout_image);
        this.watchNow = itemView.findViewById(R.id.watchNow);
    }
}
