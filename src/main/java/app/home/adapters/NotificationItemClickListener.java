/*
 * A click listener created for each bound row. When tapped, it reads the FuncModel at the captured
 * position in the adapter's list and picks a target from its table name. "update" and "rateapp"
 * open the row's link, "shareapp" shares a line of text holding the link, and every other table
 * opens CategoryActivity for that table.
 */
package app.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivo.sl.CategoryActivity;
import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.R;

import java.util.ArrayList;

/**
 * Opens the target for a tapped CategoryAdapter row. The target is chosen by the row's table value
 * and the link captured at bind time.
 */
public final class NotificationItemClickListener implements View.OnClickListener  {
    public final CategoryAdapter adapter;
    /**
     * The index is captured at bind time, so if the list changes without a rebind the tap reads
     * whatever row now sits there.
     */
    public final int position;
    public final NotificationViewHolder holder;
    /**
     * Captured with the position when the row is bound; it is used only by the update, rate and
     * share branches.
     */
    public final String link;

    public NotificationItemClickListener(CategoryAdapter adapter, int position, NotificationViewHolder holder, String link) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        CategoryAdapter adapter = this.adapter;
        ArrayList data = adapter.items;
        int pos = this.position;
        // The keywords hold no regex operators, so each one matches only that exact table name.
        // The checks run in this order and the first hit returns.
        boolean isUpdate = ((FuncModel)data.get(pos)).getTable().matches("update");
        NotificationViewHolder holder = this.holder;
        String link = this.link;
        Context context = adapter.context;
        Intent intent;
        if (isUpdate) {
            // Every branch sets the highlight background before launching.
            holder.background.setBackgroundResource(R.drawable.onclick_beg);
            // The update and rate branches are identical; each hands the link to whichever app
            // handles a VIEW of it.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            context.startActivity(intent);
            return;
        }
        boolean isRate = ((FuncModel)data.get(pos)).getTable().matches("rateapp");
        if (isRate) {
            holder.background.setBackgroundResource(R.drawable.onclick_beg);
            intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            context.startActivity(intent);
            return;
        }
        boolean isShare = ((FuncModel)data.get(pos)).getTable().matches("shareapp");
        if (isShare) {
            holder.background.setBackgroundResource(R.drawable.onclick_beg);
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            // startActivity needs a new task when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // For example, a link "L" gives the text "Download App: L".
            intent.putExtra("android.intent.extra.TEXT", "Download App: " + this.link);
            context.startActivity(intent);
            return;
        }
        // Any other table opens CategoryActivity and passes the table name as "uName".
        holder.background.setBackgroundResource(R.drawable.onclick_beg);
        intent = new Intent(context, CategoryActivity.class);
        // The receiving activity has to read these two extras under the same keys, "vidTitle" and
        // "uName".
        intent.putExtra("vidTitle", ((FuncModel)data.get(pos)).getTitle());
        intent.putExtra("uName", ((FuncModel)data.get(pos)).getTable());
        context.startActivity(intent);
    }
}
