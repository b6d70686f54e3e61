/*
 * One Retrofit callback class serving four home sections, chosen by kind. Kinds 0 and 2 fill the
 * vertical categoryList and verticalList with a CategoryAdapter over the returned entries. Kind 1
 * shows a banner image from entry 0. Any other kind fills the horizontal sliderList, snaps it one
 * item at a time and schedules a SliderTimerTask on the fragment's shared timer. Only kind 0
 * reacts to a failed request, and outside the slider path, exceptions while building a section are
 * swallowed.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import app.home.adapters.CategoryAdapter;

import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.R;

import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import banner.BannerClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SectionCallback implements Callback {
    /**
     * 0 selects the category list, 1 the banner, 2 the vertical list, and any other value the
     * slider.
     */
    public final int kind;
    public final TrendsFragment fragment;

    public SectionCallback(TrendsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only kind 0 hides its spinner on failure; the banner, vertical list and slider stay in
        // whatever state the layout left them.
        switch (kind) {
            case 0:
                fragment.binding.categoryProgress.setVisibility(View.GONE);
                return;
            default:
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        TrendsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The adapter gets an empty list and is attached first. The rows are added
                // afterwards, and adapter.notifyDataSetChanged() is called only after addAll.
                if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null) {
                    try {
                        // The list is made visible before the data is added, so it stays visible,
                        // possibly empty, if a later step throws.
                        fragment.binding.categoryList.setVisibility(View.VISIBLE);
                        ArrayList arrayList = new ArrayList();
                        fragment.l();
                        fragment.binding.categoryList.setLayoutManager(new LinearLayoutManager(fragment.l(), LinearLayoutManager.VERTICAL, false));
                        CategoryAdapter adapter = new CategoryAdapter(fragment.l(), arrayList, 2);
                        fragment.binding.categoryList.setAdapter(adapter);
                        // The progress view is shown and hidden within this one call; if addAll or
                        // the notify call throws between the two, the catch leaves it visible.
                        fragment.binding.categoryProgress.setVisibility(View.VISIBLE);
                        arrayList.addAll(((DataModel) response.body()).getFuncData());
                        adapter.notifyDataSetChanged();
                        fragment.binding.categoryProgress.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 1:
                // The banner appears only when there is an entry 0 with a non-empty poster. Unlike
                // the other kinds, this path does not check isSuccessful.
                if (response.body() != null && ((DataModel) response.body()).getFuncData() != null && !((DataModel) response.body()).getFuncData().isEmpty() && !TextUtils.isEmpty(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getPoster())) {
                    try {
                        fragment.binding.bannerLayout.setVisibility(View.VISIBLE);
                        // The same first_image drawable serves as placeholder while loading and as
                        // the error image, so a failed download looks like the placeholder.
                        RequestCreator load = Picasso.get().load(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getPoster());
                        load.error(R.drawable.first_image);
                        load.placeholder(R.drawable.first_image);
                        load.into(fragment.binding.bannerImage);
                        // BannerClickListener is given this callback object, with 3, rather than
                        // the fragment itself.
                        fragment.binding.bannerImage.setOnClickListener(new BannerClickListener(3, this));
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 2:
                if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null) {
                    try {
                        fragment.binding.verticalList.setVisibility(View.VISIBLE);
                        ArrayList arrayList2 = new ArrayList();
                        fragment.l();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.VERTICAL, false);
                        fragment.binding.verticalList.setLayoutManager(linearLayoutManager);
                        CategoryAdapter adapter2 = new CategoryAdapter(fragment.l(), arrayList2, 2);
                        fragment.binding.verticalList.setAdapter(adapter2);
                        arrayList2.addAll(((DataModel) response.body()).getFuncData());
                        adapter2.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                // Unlike kinds 0 and 2, this path checks its guards up front and builds the list
                // outside any try, so only snapping and timer setup are caught below.
                if (!response.isSuccessful() || response.body() == null || ((DataModel) response.body()).getFuncData() == null) {
                    return;
                }
                ArrayList arrayList3 = new ArrayList();
                fragment.binding.sliderList.setVisibility(View.VISIBLE);
                fragment.l();
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
                fragment.binding.sliderList.setLayoutManager(linearLayoutManager2);
                CategoryAdapter adapter3 = new CategoryAdapter(fragment.l(), arrayList3, 2);
                fragment.binding.sliderList.setAdapter(adapter3);
                arrayList3.addAll(((DataModel) response.body()).getFuncData());
                adapter3.notifyDataSetChanged();
                try {
                    // attachToRecyclerView throws IllegalStateException when the RecyclerView
                    // already has a fling listener, for example a snap helper from an earlier
                    // response. In that case the timer is not scheduled and the catch reports it.
                    new PagerSnapHelper().attachToRecyclerView(fragment.binding.sliderList);
                    // The first tick runs 2000 ms after this call and then every 4000 ms, so at
                    // about 2, 6 and 10 seconds. Timer.schedule throws IllegalStateException on a
                    // cancelled timer, which also lands in the catch.
                    fragment.timer.schedule(new SliderTimerTask(this, linearLayoutManager2, adapter3), 2000L, 4000L);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Timer is still not started\n" + e));
                    return;
                }
        }
    }
}
