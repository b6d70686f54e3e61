/*
 * Shows FuncModel entries as category rows with an optional new tag. Each bind loads the poster
 * with Picasso, falling back to the catimg drawable when the poster string is empty. It then sets
 * the title and attaches an ItemClickListener with code 1, which opens CategoryActivity for the
 * clicked entry.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.R;

import java.util.ArrayList;

public final class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;

    /**
     * Applies to every row alike. It is unboxed when read, so it must be non-null.
     */
    public final Boolean showNewTag;

    public CategoryListAdapter(ArrayList arrayList, FragmentActivity context, Boolean showNewTag) {
        this.items = arrayList;
        this.context = context;
        this.showNewTag = showNewTag;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NewTagCategoryHolder watchVideoCatHolder = (NewTagCategoryHolder) holder;
        ArrayList arrayList = this.items;

        RequestCreator load = ((FuncModel) arrayList.get(i)).getPoster().isEmpty() ? Picasso.get().load(R.drawable.catimg) : Picasso.get().load(((FuncModel) arrayList.get(i)).getPoster());
        load.placeholder(R.drawable.catimg);
        load.error(R.drawable.catimg);
        load.into(watchVideoCatHolder.image);
        watchVideoCatHolder.title.setText(((FuncModel) arrayList.get(i)).getTitle());
        watchVideoCatHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 1));

        // The tag is only ever made visible here; when the flag is false, the tag keeps the
        // visibility set in the category_list layout.
        if(showNewTag){
            watchVideoCatHolder.newTag.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // One layout serves all rows, whatever viewType is passed.
        return new NewTagCategoryHolder(LayoutInflater.from(this.context).inflate(R.layout.category_list, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
