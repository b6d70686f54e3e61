/*
 * Caches the views of one notification row, namely the title, type and message texts, the
 * background LinearLayout and the icon, so a binder can set them directly.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView type;
    public final TextView message;
    public final LinearLayout background;
    public final ImageView icon;

    /**
     * Looks each view up once by id and casts it; a missing id leaves that field null.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.notiTitle);
        this.title = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.notiType);
        this.type = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.notiMessage);
        this.message = (TextView)findViewById;
        findViewById = itemView.findViewById(R.id.bgLinear);
        this.background = (LinearLayout)findViewById;
        findViewById = itemView.findViewById(R.id.notiIcon);
        this.icon = (ImageView)findViewById;
    }


}
