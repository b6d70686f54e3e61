package androidx.recyclerview.widget;

import android.view.View;

/**
 * Alias of RecyclerView.ViewHolder under its short name; a is the item view.
 */
public class d1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public d1_2(View itemView) {
        super(itemView);
        a = itemView;
    }
}
