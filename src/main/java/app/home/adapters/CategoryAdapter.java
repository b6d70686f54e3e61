/*
 * Binds a list of FuncModel entries to one of four row styles, chosen once per adapter: category
 * tiles (0), category list rows (1), a banner (2), or notification rows (any other value).
 * onCreateViewHolder inflates the layout for that style. onBindViewHolder casts the holder to the
 * matching class, loads the poster with Picasso and attaches a click listener whose code tells
 * ItemClickListener how to react. Entries are read by position on each bind and again on each
 * click, so the list must not change without the adapter being notified.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.R;

import java.util.ArrayList;

/**
 * One adapter for four row styles. viewType is fixed at construction and selects both the holder
 * made in onCreateViewHolder and the binding in onBindViewHolder, so the two switches must stay in
 * step.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row style fixed at construction and also read by onCreateViewHolder, so all rows in one
     * adapter use the same holder class.
     */
    public final int viewType;
    public final Context context;

    /**
     * Raw list of FuncModel objects that is held, not copied, so outside changes show up on the
     * next bind. Each element is cast on use, so an element of another type throws
     * ClassCastException at bind time.
     */
    public final ArrayList items;

    @Override
    public final int getItemCount() {
        // Only style 2 treats a null list as empty and returns 0; the other styles call size() on
        // the list directly.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                ArrayList arrayList = this.items;
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            }
            default: {
                return this.items.size();

            }
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.viewType;
        ArrayList arrayList = this.items;

        switch (i2) {
            case 0: {
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                // An empty poster string loads the local catimg drawable instead of a URL. The
                // same drawable serves as placeholder and error image, so a recycled row's old
                // picture is replaced at once.
                RequestCreator load = ((FuncModel) arrayList.get(i)).getPoster().isEmpty() ? Picasso.get().load(R.drawable.catimg) : Picasso.get().load(((FuncModel) arrayList.get(i)).getPoster());
                load.placeholder(R.drawable.catimg);
                load.error(R.drawable.catimg);
                load.into(categoryHolder.image);
                categoryHolder.title.setText(((FuncModel) arrayList.get(i)).getTitle());
                // Code 0 makes ItemClickListener open CategoryActivity for this entry's title and
                // table.
                categoryHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 0));
                return;
            }
            case 1: {
                CategoryListHolder categoryListHolder = (CategoryListHolder) holder;
                RequestCreator load = ((FuncModel) arrayList.get(i)).getPoster().isEmpty() ? Picasso.get().load(R.drawable.catimg) : Picasso.get().load(((FuncModel) arrayList.get(i)).getPoster());
                load.placeholder(R.drawable.catimg);
                load.error(R.drawable.catimg);
                load.into(categoryListHolder.image);
                categoryListHolder.title.setText(((FuncModel) arrayList.get(i)).getTitle());
                // Code 3 leads to the same CategoryActivity launch as code 0.
                categoryListHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 3));
                return;
            }
            case 2: {
                FirstBannerHolder firstBannerHolder = (FirstBannerHolder) holder;
                // An entry without a poster is collapsed rather than removed, so adapter positions
                // still match the list.
                boolean empty = ((FuncModel) arrayList.get(i)).getPoster().isEmpty();

                // Picasso or layout errors here are swallowed, and the click listener below is
                // attached either way.
                try {
                    if (!empty) {
                        RequestCreator load = Picasso.get().load(((FuncModel) arrayList.get(i)).getPoster());
                        load.placeholder(R.drawable.first_image);
                        load.error(R.drawable.first_image);
                        load.into(firstBannerHolder.image);
                        // A holder hidden for an entry without poster is shown again at full size.
                        firstBannerHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                        firstBannerHolder.itemView.setVisibility(View.VISIBLE);
                    } else {
                        RequestCreator load = Picasso.get().load(R.drawable.first_image);
                        load.placeholder(R.drawable.first_image);
                        load.error(R.drawable.first_image);
                        load.into(firstBannerHolder.image);
                        // Zero-size layout params together with GONE keep the hidden banner from
                        // taking any space in the list.
                        firstBannerHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        firstBannerHolder.itemView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                // Code 4 opens the entry's video link in an outside app when it has one, and
                // otherwise opens CategoryActivity.
                firstBannerHolder.itemView.setOnClickListener(new ItemClickListener(this, i, 4));
                return;
            }
            default: {
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                notificationViewHolder.title.setText(((FuncModel) arrayList.get(i)).getTitle());
                notificationViewHolder.message.setText(((FuncModel) arrayList.get(i)).getMsg());

                // Icon, type label and background are reset to defaults before the checks below
                // because holders are recycled. Without the reset, a plain row could keep the
                // promotion look of the row it last showed.
                notificationViewHolder.icon.setBackgroundResource(R.drawable.notification_icon);
                // Store page address built from the app's package name and handed to the
                // notification click listener.
                String link = "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();
                notificationViewHolder.type.setText("Category Updated");
                notificationViewHolder.background.setBackgroundResource(0);
                //If Promotion's Category Then Background Color Change
                if (((FuncModel) this.items.get(i)).getTable().matches("rateapp")) {
                    notificationViewHolder.background.setBackgroundResource(R.drawable.rate_app_color);
                    notificationViewHolder.icon.setBackgroundResource(R.drawable.ic_baseline_star_rate_24);
                    notificationViewHolder.type.setText("Required");

                } else if (((FuncModel) this.items.get(i)).getTable().matches("shareapp")) {
                    notificationViewHolder.background.setBackgroundResource(R.drawable.rate_app_color);
                    notificationViewHolder.icon.setBackgroundResource(R.drawable.ic_baseline_share_24);
                    notificationViewHolder.type.setText("Required");
                }

                // The listener receives the position, the holder and the store link.
                notificationViewHolder.itemView.setOnClickListener(new NotificationItemClickListener(this, i,notificationViewHolder, link));
                return;
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The field, not the viewType argument, picks the layout, which keeps creation in step
        // with binding.
        int i = this.viewType;
        Context context = this.context;

        switch (i) {
            case 0: {
                return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.other_category_list, recyclerView, false));
            }
            case 1: {
                return new CategoryListHolder(LayoutInflater.from(context).inflate(R.layout.third_home_layout, recyclerView, false));
            }
            case 2: {
                return new FirstBannerHolder(LayoutInflater.from(context).inflate(R.layout.first_home_layout, recyclerView, false));
            }
            default: {
                return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.recent_notification_viewer, recyclerView, false));
            }
        }
    }

    /**
     * Both constructors store the same three values and differ only in argument order.
     */
    public CategoryAdapter(ArrayList arrayList, Context context, int type) {
        this.viewType = type;
        this.items = arrayList;
        this.context = context;
    }

    public CategoryAdapter(Context context, ArrayList arrayList, int type) {
        this.viewType = type;
        this.context = context;
        this.items = arrayList;
    }
}
