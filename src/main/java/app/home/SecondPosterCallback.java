/*
 * Retrofit callback that fills the second poster card from the response entry at
 * fragment.todayIndex, the same index the first poster card uses. Both outcomes hide
 * secondPosterProgress. A successful answer with a non-null list loads the poster through Picasso
 * and sets the title. It then attaches CategoryClickListener instances with 4 and 5 and calls
 * TrendsFragment.showWeekVideos. Exceptions inside the try are swallowed, so an index past the end
 * of the list leaves the card empty.
 */
package app.home;

import android.view.View;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SecondPosterCallback implements Callback {
    public final TrendsFragment fragment;

    public SecondPosterCallback(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        fragment.binding.secondPosterProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        TrendsFragment fragment = this.fragment;
        // The spinner goes away before the index is read, so it is gone even if the entry lookup
        // then throws.
        fragment.binding.secondPosterProgress.setVisibility(View.GONE);
        if (response.isSuccessful() && ((DataModel) response.body()).getFuncData() != null) {
            try {
                RequestCreator load;
                if (((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getPoster() != null) {
                    load = Picasso.get().load(((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getPoster());
                } else {
                    load = Picasso.get().load(R.drawable.first_image);
                }
                load.placeholder(R.drawable.first_image);
                load.into(fragment.binding.secondPosterImage);
                fragment.binding.secondPosterTitle.setText(((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTitle());
                String title = ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTitle();
                String table = ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTable();
                fragment.binding.secondPosterButton.setOnClickListener(new CategoryClickListener(fragment, title, table, 4));
                fragment.binding.secondPosterImage.setOnClickListener(new CategoryClickListener(fragment, title, table, 5));
                // showWeekVideos comes after the listeners, so a failure here still leaves the
                // card clickable.
                TrendsFragment.showWeekVideos(fragment, ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTitle(), ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTable());
            } catch (Exception e) {
            }
        }
    }
}
