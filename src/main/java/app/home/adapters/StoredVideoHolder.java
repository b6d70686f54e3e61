/*
 * Holds a downloaded video row's thumbnail, title and delete button, found once by id in the
 * stored_video_viewer layout. DownloadedVideoAdapter fills the first two and gives the button its
 * delete listener.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class StoredVideoHolder extends RecyclerView.ViewHolder {
    public final ImageButton deleteButton;
    public final TextView title;
    public final ImageView thumb;

    public StoredVideoHolder(View view) {
        super(view);
        this.thumb = (ImageView) view.findViewById(R.id.stored_video_thumb);
        this.title = (TextView) view.findViewById(R.id.stored_video_title);
        this.deleteButton = (ImageButton) view.findViewById(R.id.stored_delete);
    }
}
