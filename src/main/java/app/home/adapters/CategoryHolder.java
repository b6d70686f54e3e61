/*
 * Holds a category tile's image and title, found once by id in the row view so binding can set
 * them without repeated lookups.
 */
package app.home.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.R;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;

    public CategoryHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.categoryImg);
        this.title = (TextView) view.findViewById(R.id.second_layout_text);
    }

}
