/*
 * Retrofit callback that fills the first poster card from one entry of the response list, the one
 * at fragment.todayIndex. Both outcomes hide firstPosterProgress. On a successful answer with a
 * non-null list, Picasso loads that entry's poster into firstPosterImage and its title goes to
 * firstPosterTitle. TrendsFragment.showTrending then gets the title and table, and the button and
 * image get CategoryClickListener instances with 0 and 1. Any exception inside the try is
 * swallowed, so whatever was set before it stays and the rest is skipped.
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

public final class FirstPosterCallback implements Callback {
    public final TrendsFragment fragment;

    public FirstPosterCallback(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A failed request only stops the spinner; the image, title and click listeners keep
        // whatever they had.
        fragment.binding.firstPosterProgress.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        TrendsFragment fragment = this.fragment;
        // The spinner is hidden on every answer, before todayIndex is read. If todayIndex is past
        // the end of the list, the spinner is still gone and the catch leaves the poster empty.
        fragment.binding.firstPosterProgress.setVisibility(View.GONE);
        if (response.isSuccessful() && ((DataModel) response.body()).getFuncData() != null) {
            try {
                RequestCreator pref;
                // A null poster URL loads the bundled first_image instead, which is also the
                // placeholder shown while a URL downloads.
                if (((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getPoster() != null) {
                    pref = Picasso.get().load(((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getPoster());
                } else {
                    pref = Picasso.get().load(R.drawable.first_image);
                }
                pref.placeholder(R.drawable.first_image);
                pref.into(fragment.binding.firstPosterImage);
                fragment.binding.firstPosterTitle.setText(((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTitle());
                // showTrending runs before the listeners are attached, so if it throws, the catch
                // leaves both the button and the image without a click listener.
                TrendsFragment.showTrending(fragment, ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTitle(), ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTable());
                String title = ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTitle();
                String table = ((FuncModel) ((DataModel) response.body()).getFuncData().get(fragment.todayIndex)).getTable();
                fragment.binding.firstPosterButton.setOnClickListener(new CategoryClickListener(fragment, title, table, 0));
                fragment.binding.firstPosterImage.setOnClickListener(new CategoryClickListener(fragment, title, table, 1));
            } catch (Exception e) {
            }
        }
    }
}
