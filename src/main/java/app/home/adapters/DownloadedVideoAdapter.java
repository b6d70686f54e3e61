/*
 * Lists downloaded videos from DownloadModel entries, one StoredVideoHolder row each. Binding sets
 * the title and thumbnail and wires a tap to ItemClickListener code 2, which plays the local file.
 * The delete button goes to DeleteClickListener, whose confirmation reaches back into this
 * adapter's items and dbHelper to remove the entry. dbHelper is first assigned in
 * onBindViewHolder, so it is null until a row has been bound.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.Models.DownloadModel;
import com.selvivo.sl.R;

import java.io.File;
import java.util.ArrayList;

public final class DownloadedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held, not copied; DeleteConfirmListener removes entries from this same list.
     */
    public final ArrayList items;
    public DatabaseHelper dbHelper;
    public final Context context;

    public final Activity activity;

    public DownloadedVideoAdapter(Activity activity, Context context, ArrayList list) {
        this.items = list;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StoredVideoHolder storedVideoHolder = (StoredVideoHolder) holder;
        // dbHelper is replaced on every bind, so a later delete uses whichever instance was
        // created last.
        this.dbHelper = new DatabaseHelper(this.activity, 1);

        ArrayList arrayList = this.items;
        storedVideoHolder.title.setText(((DownloadModel) arrayList.get(i)).getTitle());

        RequestCreator load;
        if (!((DownloadModel) arrayList.get(i)).getPoster().isEmpty()) {
            // Above API 25 the image is scaled to fit the view; on older versions it is resized to
            // a fixed 150 by 266 pixels.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                load = Picasso.get().load(((DownloadModel) arrayList.get(i)).getPoster());
                load.fit();
            } else {
                load = Picasso.get().load(((DownloadModel) arrayList.get(i)).getPoster());
                load.resize(150, 266);
            }
        } else {
            load = Picasso.get().load(R.drawable.placeholder);
        }
        load.placeholder(R.drawable.placeholder);
        load.error(R.drawable.placeholder);
        load.into(storedVideoHolder.thumb);

        storedVideoHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 2));
        File file = new File(((DownloadModel) arrayList.get(i)).getVideo());
        // A missing file drops the database record by title at once, but the entry stays in items
        // and its row is still shown.
        if (!file.exists()) {
            this.dbHelper.deleteDownload(((DownloadModel) arrayList.get(i)).getTitle());
        }
        // The delete listener gets the file and the bind-time position.
        storedVideoHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, file, i));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new StoredVideoHolder(LayoutInflater.from(this.context).inflate(R.layout.stored_video_viewer, recyclerView, false));
    }
}
