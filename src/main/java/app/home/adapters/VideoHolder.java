/*
 * Holds a video row's poster image and title text, each looked up once by id from the row view
 * passed in.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class VideoHolder extends RecyclerView.ViewHolder {
    public final ImageView poster;
    public final TextView title;

    public VideoHolder(View view) {
        super(view);
        this.poster = (ImageView) view.findViewById(R.id.videoPoster);
        this.title = (TextView) view.findViewById(R.id.eventVidTitle);
    }
}
