/*
 * Holds the banner image view, found once by id in the first_home_layout row that CategoryAdapter
 * inflates for style 2.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class FirstBannerHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public FirstBannerHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.first_banner_image);
    }

}
