/*
 * Holds a category list row's title and image, looked up once by id from the third_home_layout row
 * that CategoryAdapter inflates for style 1.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class CategoryListHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;

    public CategoryListHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.categoryListText);
        this.image = (ImageView) view.findViewById(R.id.categoryListImage);
    }
}
