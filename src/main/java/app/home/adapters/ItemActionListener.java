/*
 * Handles the two clicks on a watch-history row: deleting the entry from the history table and
 * from the list, or starting VideoPlayer for it. Nothing is copied at bind time except the
 * position; items, context and dbHelper are read from the adapter when the click happens, so they
 * reflect the adapter's state at that moment.
 */
package app.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.selvivo.sl.Models.DownloadModel;
import com.selvivo.sl.VideoPlayer;

import java.util.ArrayList;

import util.UrlHelper;

public final class ItemActionListener implements View.OnClickListener {
    // 0: delete the history entry, otherwise: open the video
    public final int action;
    public final VideoListAdapter adapter;
    /**
     * Adapter position captured at bind time; onClick indexes items with it, so it must still
     * match the list when the click arrives.
     */
    public final int position;

    public ItemActionListener(VideoListAdapter adapter, int position , int action) {
        this.action=action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        int position = this.position;
        VideoListAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                // Only history-mode adapters create this listener, so dbHelper was built from the
                // Activity during a bind.
                SQLiteOpenHelper helper = adapter.dbHelper;
                // The history row is matched by its ctime column against the item's current-time
                // value, so every row holding that same value is deleted.
                String[] args = new String[1];
                ArrayList items = adapter.items;
                args[0] = ((DownloadModel) items.get(position)).getCurrentTime();
                SQLiteDatabase db = helper.getWritableDatabase();
                db.delete("history", "ctime=?", args);
                db.close();
                // The database row goes first, then the list item; then the adapter is told of the
                // removal and that rows from position onward changed, so later rows rebind and
                // their listeners get their new, shifted positions.
                items.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, items.size());
                return;
            }
            default: {
                Context context = adapter.context;
                ArrayList items = adapter.items;
                // Any exception while building or starting the intent, an out-of-range position
                // included, ends in a short toast rather than a crash.
                try {
                    Intent intent = new Intent(context, VideoPlayer.class);
                    intent.putExtra("vidId", ((DownloadModel) items.get(position)).getVideoId());
                    intent.putExtra("title", ((DownloadModel) items.get(position)).getTitle());
                    intent.putExtra("poster", ((DownloadModel) items.get(position)).getPoster());
                    // The video path passes through UrlHelper.resolve before it goes into the
                    // intent, as ShortsPagerAdapter does for its pages.
                    intent.putExtra("video", UrlHelper.resolve(((DownloadModel) items.get(position)).getVideo()));
                    intent.putExtra("isFile", false);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
