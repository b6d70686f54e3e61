/*
 * Holds a category row's image, title and new tag. The image and title use the same ids as
 * CategoryHolder, here found in the category_list layout that CategoryListAdapter inflates.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class NewTagCategoryHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public final TextView newTag;
    public final TextView title;

    public NewTagCategoryHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.categoryImg);
        this.title = (TextView) view.findViewById(R.id.second_layout_text);
        this.newTag = (TextView) view.findViewById(R.id.newTag);
    }
}
