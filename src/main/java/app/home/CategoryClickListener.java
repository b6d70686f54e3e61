/*
 * Click handler that builds an Intent aimed at CategoryActivity for one title and table pair and
 * hands it to the owning TrendsFragment through its T method. The poster, featured and section
 * callbacks in this package each create one per view. They pass the fragment, a FuncModel's title
 * and table, and an index from 0 to 5. Nothing is read from the clicked view, so the stored fields
 * alone decide the Intent.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvivo.sl.CategoryActivity;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Every branch builds the same Intent, including
     * default, which catches 5 and any other value. Two listeners with equal title and table
     * therefore act alike whatever their index.
     */
    public final int index;
    public final TrendsFragment fragment;
    /**
     * Sent under the "vidTitle" key; the callbacks fill it from FuncModel.getTitle().
     */
    public final String title;
    /**
     * Sent under the "uName" key; the callbacks fill it from FuncModel.getTable().
     */
    public final String table;

    public CategoryClickListener(TrendsFragment fragment, String title, String table, int index) {
        this.index = index;
        this.fragment = fragment;
        this.title = title;
        this.table = table;
    }

    @Override
    public final void onClick(View treeView) {
        int i1 = index;
        String table = this.table;
        String title = this.title;
        TrendsFragment fragment = this.fragment;
        switch (i1) {
            case 0:
                // getClass() throws NullPointerException when fragment is null, so a null fragment
                // fails here before any Intent is built.
                fragment.getClass();
                Intent intent = new Intent(fragment.j(), CategoryActivity.class);
                intent.putExtra("vidTitle", title);
                intent.putExtra("uName", table);
                fragment.T(intent);
                return;
            case 1:
                fragment.getClass();
                intent = new Intent(fragment.j(), CategoryActivity.class);
                intent.putExtra("vidTitle", title);
                intent.putExtra("uName", table);
                fragment.T(intent);
                return;
            case 2:
                fragment.getClass();
                intent = new Intent(fragment.j(), CategoryActivity.class);
                intent.putExtra("vidTitle", title);
                intent.putExtra("uName", table);
                fragment.T(intent);
                return;
            case 3:
                fragment.getClass();
                intent = new Intent(fragment.j(), CategoryActivity.class);
                intent.putExtra("vidTitle", title);
                intent.putExtra("uName", table);
                fragment.T(intent);
                return;
            case 4:
                fragment.getClass();
                intent = new Intent(fragment.j(), CategoryActivity.class);
                intent.putExtra("vidTitle", title);
                intent.putExtra("uName", table);
                fragment.T(intent);
                return;
            default:
                fragment.getClass();
                intent = new Intent(fragment.j(), CategoryActivity.class);
                intent.putExtra("vidTitle", title);
                intent.putExtra("uName", table);
                fragment.T(intent);
                return;
        }
    }
}
