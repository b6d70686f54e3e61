/*
 * Retrofit callback for the home page's main data request, which fills three section titles and
 * three banners from the first three list entries. A failure swaps mainLayout for errorLayout,
 * then shows offlineLayout or serverErrorLayout depending on whether an active network is
 * connected or connecting. A success maps entry 0 to the first title and showFourthBanner, and
 * entry 1 to the second title and showThirdBanner. Entry 2 goes to the third title,
 * showSecondBanner and the third section's more button.
 */
package app.home;

import android.net.ConnectivityManager;
import android.view.View;

import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.Models.FuncModel;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeDataCallback implements Callback {
    public final TrendsFragment fragment;

    public HomeDataCallback(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        TrendsFragment fragment = this.fragment;
        fragment.binding.mainLayout.setVisibility(View.GONE);
        fragment.binding.errorLayout.setVisibility(View.VISIBLE);
        ConnectivityManager connectivityManager;
        boolean isConnected = false;
        // The network is only queried when j() is non-null or r() is true; otherwise isConnected
        // stays false and the offline layout is chosen. isConnectedOrConnecting counts a network
        // that is still coming up as connected, so that case shows the server error layout.
        if ((fragment.j() != null || fragment.r()) && (connectivityManager = (ConnectivityManager) fragment.N().getSystemService("connectivity")).getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            isConnected = true;
        }

        if (!isConnected) {
            fragment.binding.offlineLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.serverErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        TrendsFragment fragment = this.fragment;
        if (response.isSuccessful() && ((DataModel) response.body()).getFuncData() != null) {
            try {
                // Entry 1 is read first, so a list with one entry throws here and nothing is set.
                // With two entries, the second and first titles are set, get(2) throws, and no
                // banner or listener follows.
                fragment.binding.secondSectionTitle.setText(((FuncModel) ((DataModel) response.body()).getFuncData().get(1)).getTitle());
                fragment.binding.firstSectionTitle.setText(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTitle());
                fragment.binding.thirdSectionTitle.setText(((FuncModel) ((DataModel) response.body()).getFuncData().get(2)).getTitle());
                TrendsFragment.showThirdBanner(fragment, ((FuncModel) ((DataModel) response.body()).getFuncData().get(1)).getTable());
                TrendsFragment.showFourthBanner(fragment, ((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTable());
                TrendsFragment.showSecondBanner(fragment, ((FuncModel) ((DataModel) response.body()).getFuncData().get(2)).getTitle(), ((FuncModel) ((DataModel) response.body()).getFuncData().get(2)).getTable());
                String title = ((FuncModel) ((DataModel) response.body()).getFuncData().get(2)).getTitle();
                String table = ((FuncModel) ((DataModel) response.body()).getFuncData().get(2)).getTable();
                // The third section's "more" button opens entry 2's table through
                // CategoryClickListener with 1.
                fragment.binding.thirdSectionMore.setOnClickListener(new CategoryClickListener(fragment, title, table, 1));

            } catch (Exception e) {
            }
        }
    }
}
