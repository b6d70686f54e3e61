/*
 * Retrofit callback that decides whether the featured section appears and fills it from entry 0 of
 * the response. The section shows only on a successful answer whose list is non-empty and whose
 * first entry's visible string contains "true". In that case Picasso loads the poster, the title
 * is set, and the poster and button get CategoryClickListener instances with 2 and 3.
 * TrendsFragment.showComingFestivals then gets the same title and table. A failed request changes
 * nothing.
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

public final class VisibilityCallback implements Callback {
    public final TrendsFragment fragment;

    public VisibilityCallback(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        TrendsFragment fragment = this.fragment;
        // contains, not equals, decides: "true" shows the section, "false" leaves it hidden, and
        // any longer string holding "true" also shows it.
        if (response.isSuccessful() && ((DataModel) response.body()).getFuncData() != null && !((DataModel) response.body()).getFuncData().isEmpty() && ((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getVisible().contains("true")) {
            try {
                // Both views become visible before the image and title are set, so an exception
                // later in the try leaves a visible section with missing parts.
                fragment.binding.featuredLayout.setVisibility(View.VISIBLE);
                fragment.binding.featuredHeader.setVisibility(View.VISIBLE);
                RequestCreator pref;
                if (((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getPoster() != null) {
                    pref = Picasso.get().load(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getPoster());
                } else {
                    pref = Picasso.get().load(R.drawable.first_image);
                }
                pref.placeholder(R.drawable.first_image);
                pref.into(fragment.binding.featuredPosterImage);
                fragment.binding.featuredTitle.setText(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTitle());
                String title = ((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTitle();
                String table = ((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTable();
                fragment.binding.featuredPosterImage.setOnClickListener(new CategoryClickListener(fragment, title, table, 2));
                fragment.binding.featuredButton.setOnClickListener(new CategoryClickListener(fragment, title, table, 3));
                TrendsFragment.showComingFestivals(fragment, ((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTitle(), ((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTable());
            } catch (Exception ignored) {
            }
        }
    }
}
