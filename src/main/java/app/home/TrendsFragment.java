/*
 * Builds a screen of horizontally scrolling sections: it inflates a layout, checks that every
 * expected child view exists, bundles those views into a TrendsBinding, starts eight Retrofit
 * requests and wires three buttons. Each static show helper fills one RecyclerView by handing one
 * new list to both an adapter and an ItemLoader. The helpers reach their views through the
 * fragment's binding field, so they can only run after y has assigned it. y sets binding,
 * apiInterfaces and todayIndex before enqueuing the requests, whose callbacks each receive the
 * fragment itself. The fragment also owns a Timer, which onDestroy cancels.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ItemLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.Adapters.SelviVoImageView;
import com.selvivo.sl.R;
import com.selvivo.sl.db.RetrofitInstance;

import app.home.adapters.CategoryAdapter;
import app.home.adapters.VideoListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

import callback.LoadCallback;

import app.util.ViewUtils;

import databinding.TrendsBinding;

/**
 * Overrides y to build and return the root view, and onDestroy to stop the timer; every other
 * member is public state or a static helper that takes the fragment as an argument.
 */
public class TrendsFragment extends w_2 {
    /**
     * Static, so one value is shared by every instance of this fragment rather than held per
     * screen.
     */
    public static int state;

    /**
     * Stays null until y finds every child view; any show helper called before that throws a
     * NullPointerException when it reads a RecyclerView from it.
     */
    public TrendsBinding binding;
    /**
     * Assigned in y just after binding, from the Retrofit instance, so it is also null until y
     * succeeds.
     */
    public APIInterfaces apiInterfaces;
    /**
     * Day of the week counted from zero, in the range 0 to 6; holds its default 0 until y runs.
     */
    public int todayIndex;
    /**
     * Constructing a Timer starts its worker thread at once, so each fragment instance owns one
     * from the moment it is created until onDestroy cancels it.
     */
    public final Timer timer = new Timer();

    /**
     * Shows a category row in thirdBannerImg; this and showFourthBanner are the two helpers that
     * use CategoryAdapter and call load with a LoadCallback, while the others call loadPage on a
     * VideoListAdapter.
     */
    public static void showThirdBanner(TrendsFragment fragment, String query) {
        // The same list instance goes to the adapter and to the ItemLoader, so whatever the loader
        // adds to it is the data the adapter reads.
        ArrayList list = new ArrayList<>();
        fragment.l();
        // 0: horizontal orientation
        LinearLayoutManager manager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
        fragment.binding.thirdBannerImg.setLayoutManager(manager);
        Context context = fragment.l();
        CategoryAdapter adapter = new CategoryAdapter(context, list, 1);
        fragment.binding.thirdBannerImg.setAdapter(adapter);
        // The 10 passed to LoadCallback is handed on unchanged; showFourthBanner passes 11 for its
        // own row.
        new ItemLoader(query, list, adapter).load(new LoadCallback(10));
        // The progress bar is hidden as soon as the load call returns, not from a callback when
        // items arrive.
        fragment.binding.thirdBannerProgress.setVisibility(View.GONE);
    }

    /**
     * Unlike the banner helpers, this one also takes a source string, which is handed straight to
     * the VideoListAdapter.
     */
    public static void showComingFestivals(TrendsFragment fragment, String source, String query) {
        ArrayList list = new ArrayList<>();
        fragment.l();
        // 0: horizontal orientation
        LinearLayoutManager manager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
        fragment.binding.comingFestivalView.setLayoutManager(manager);
        Context context = fragment.l();
        VideoListAdapter adapter = new VideoListAdapter(context, source, list);
        fragment.binding.comingFestivalView.setAdapter(adapter);
        // The extra true argument selects the four-argument ItemLoader constructor, and loadPage
        // gets the same 0 and 20 in every VideoListAdapter helper.
        new ItemLoader(query, list, adapter, true).loadPage(0, 20);
    }

    /**
     * Same steps as showThirdBanner, applied to fourthBannerImg and fourthBannerProgress.
     */
    public static void showFourthBanner(TrendsFragment fragment, String query) {
        ArrayList list = new ArrayList<>();
        fragment.l();
        // 0: horizontal orientation
        LinearLayoutManager manager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
        fragment.binding.fourthBannerImg.setLayoutManager(manager);
        Context context = fragment.l();
        CategoryAdapter adapter = new CategoryAdapter(context, list, 1);
        fragment.binding.fourthBannerImg.setAdapter(adapter);
        new ItemLoader(query, list, adapter).load(new LoadCallback(11));
        fragment.binding.fourthBannerProgress.setVisibility(View.GONE);
    }

    /**
     * Fills trendingView with the same adapter, loader and paging arguments as
     * showComingFestivals, then hides trendingProgress.
     */
    public static void showTrending(TrendsFragment fragment, String source, String query) {
        ArrayList list = new ArrayList<>();
        fragment.l();
        // 0: horizontal orientation
        LinearLayoutManager manager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
        fragment.binding.trendingView.setLayoutManager(manager);
        Context context = fragment.l();
        VideoListAdapter adapter = new VideoListAdapter(context, source, list);
        fragment.binding.trendingView.setAdapter(adapter);
        new ItemLoader(query, list, adapter, true).loadPage(0, 20);
        fragment.binding.trendingProgress.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showTrending, applied to secondBannerImg and its progress bar.
     */
    public static void showSecondBanner(TrendsFragment fragment, String source, String query) {
        ArrayList list = new ArrayList<>();
        fragment.l();
        // 0: horizontal orientation
        LinearLayoutManager manager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
        fragment.binding.secondBannerImg.setLayoutManager(manager);
        Context context = fragment.l();
        VideoListAdapter adapter = new VideoListAdapter(context, source, list);
        fragment.binding.secondBannerImg.setAdapter(adapter);
        new ItemLoader(query, list, adapter, true).loadPage(0, 20);
        fragment.binding.secondBannerProgress.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showTrending, applied to homeWeekView and homeWeekProgress.
     */
    public static void showWeekVideos(TrendsFragment fragment, String source, String query) {
        ArrayList list = new ArrayList<>();
        fragment.l();
        // 0: horizontal orientation
        LinearLayoutManager manager = new LinearLayoutManager(fragment.l(), LinearLayoutManager.HORIZONTAL, false);
        fragment.binding.homeWeekView.setLayoutManager(manager);
        Context context = fragment.l();
        VideoListAdapter adapter = new VideoListAdapter(context, source, list);
        fragment.binding.homeWeekView.setAdapter(adapter);
        new ItemLoader(query, list, adapter, true).loadPage(0, 20);
        fragment.binding.homeWeekProgress.setVisibility(View.GONE);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot set to false the inflated tree is not added to container here;
        // container only supplies layout parameters, and the tree is returned to the caller.
        View view = inflater.inflate(R.layout.fragment_trends, container, false);

        // Binds every child view; the id of the first missing one is reported below.
        int missingId = R.id.adViewer;
        // A labelled block lets any failed lookup jump past the binding setup straight to the
        // exception at the end of the method.
        lookup:
        {
            RecyclerView adViewer = (RecyclerView) ViewUtils.findChildViewById(view, R.id.adViewer);
            if (adViewer == null) break lookup;
            missingId = R.id.bannerListProgress;
            ProgressBar bannerListProgress = (ProgressBar) ViewUtils.findChildViewById(view, R.id.bannerListProgress);
            if (bannerListProgress == null) break lookup;
            missingId = R.id.bannerListView;
            RecyclerView bannerListView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.bannerListView);
            if (bannerListView == null) break lookup;
            missingId = R.id.comingFestival;
            CardView comingFestival = (CardView) ViewUtils.findChildViewById(view, R.id.comingFestival);
            if (comingFestival == null) break lookup;
            missingId = R.id.comingFestivalAll;
            CardView comingFestivalAll = (CardView) ViewUtils.findChildViewById(view, R.id.comingFestivalAll);
            if (comingFestivalAll == null) break lookup;
            missingId = R.id.comingFestivalBanner;
            SelviVoImageView comingFestivalBanner = (SelviVoImageView) ViewUtils.findChildViewById(view, R.id.comingFestivalBanner);
            if (comingFestivalBanner == null) break lookup;
            missingId = R.id.comingFestivalMore;
            TextView comingFestivalMore = (TextView) ViewUtils.findChildViewById(view, R.id.comingFestivalMore);
            if (comingFestivalMore == null) break lookup;
            missingId = R.id.comingFestivalTitle;
            TextView comingFestivalTitle = (TextView) ViewUtils.findChildViewById(view, R.id.comingFestivalTitle);
            if (comingFestivalTitle == null) break lookup;
            missingId = R.id.comingFestivalView;
            RecyclerView comingFestivalView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.comingFestivalView);
            if (comingFestivalView == null) break lookup;
            missingId = R.id.firstTitle;
            TextView firstTitle = (TextView) ViewUtils.findChildViewById(view, R.id.firstTitle);
            if (firstTitle == null) break lookup;
            missingId = R.id.fourthBannerImg;
            RecyclerView fourthBannerImg = (RecyclerView) ViewUtils.findChildViewById(view, R.id.fourthBannerImg);
            if (fourthBannerImg == null) break lookup;
            missingId = R.id.fourthBannerProgress;
            ProgressBar fourthBannerProgress = (ProgressBar) ViewUtils.findChildViewById(view, R.id.fourthBannerProgress);
            if (fourthBannerProgress == null) break lookup;
            missingId = R.id.fourthTitle;
            TextView fourthTitle = (TextView) ViewUtils.findChildViewById(view, R.id.fourthTitle);
            if (fourthTitle == null) break lookup;
            missingId = R.id.homeBannerLoad;
            ProgressBar homeBannerLoad = (ProgressBar) ViewUtils.findChildViewById(view, R.id.homeBannerLoad);
            if (homeBannerLoad == null) break lookup;
            missingId = R.id.homeFirstPoster;
            SelviVoImageView homeFirstPoster = (SelviVoImageView) ViewUtils.findChildViewById(view, R.id.homeFirstPoster);
            if (homeFirstPoster == null) break lookup;
            missingId = R.id.homeLayoutParent;
            LinearLayout homeLayoutParent = (LinearLayout) ViewUtils.findChildViewById(view, R.id.homeLayoutParent);
            if (homeLayoutParent == null) break lookup;
            missingId = R.id.home_top_viewer;
            RecyclerView homeTopViewer = (RecyclerView) ViewUtils.findChildViewById(view, R.id.home_top_viewer);
            if (homeTopViewer == null) break lookup;
            missingId = R.id.homeWeekLoad;
            ProgressBar homeWeekLoad = (ProgressBar) ViewUtils.findChildViewById(view, R.id.homeWeekLoad);
            if (homeWeekLoad == null) break lookup;
            missingId = R.id.homeWeekMore;
            TextView homeWeekMore = (TextView) ViewUtils.findChildViewById(view, R.id.homeWeekMore);
            if (homeWeekMore == null) break lookup;
            missingId = R.id.homeWeekPoster;
            SelviVoImageView homeWeekPoster = (SelviVoImageView) ViewUtils.findChildViewById(view, R.id.homeWeekPoster);
            if (homeWeekPoster == null) break lookup;
            missingId = R.id.homeWeekProgress;
            ProgressBar homeWeekProgress = (ProgressBar) ViewUtils.findChildViewById(view, R.id.homeWeekProgress);
            if (homeWeekProgress == null) break lookup;
            missingId = R.id.homeWeekTitle;
            TextView homeWeekTitle = (TextView) ViewUtils.findChildViewById(view, R.id.homeWeekTitle);
            if (homeWeekTitle == null) break lookup;
            missingId = R.id.homeWeekView;
            RecyclerView homeWeekView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.homeWeekView);
            if (homeWeekView == null) break lookup;
            missingId = R.id.moreTrending;
            TextView moreTrending = (TextView) ViewUtils.findChildViewById(view, R.id.moreTrending);
            if (moreTrending == null) break lookup;
            missingId = R.id.no_internet_layout;
            ConstraintLayout noInternetLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.no_internet_layout);
            if (noInternetLayout == null) break lookup;
            missingId = R.id.no_internet_linear;
            LinearLayout noInternetLinear = (LinearLayout) ViewUtils.findChildViewById(view, R.id.no_internet_linear);
            if (noInternetLinear == null) break lookup;
            missingId = R.id.no_wifi_button;
            MaterialButton noWifiButton = (MaterialButton) ViewUtils.findChildViewById(view, R.id.no_wifi_button);
            if (noWifiButton == null) break lookup;
            missingId = R.id.no_wifi_image;
            // no_wifi_image must be present, but it is only tested for null and is not passed to
            // TrendsBinding.
            if ((LottieAnimationView) ViewUtils.findChildViewById(view, R.id.no_wifi_image) == null) break lookup;
            missingId = R.id.no_wifi_report;
            MaterialButton noWifiReport = (MaterialButton) ViewUtils.findChildViewById(view, R.id.no_wifi_report);
            if (noWifiReport == null) break lookup;
            missingId = R.id.secondBannerImg;
            RecyclerView secondBannerImg = (RecyclerView) ViewUtils.findChildViewById(view, R.id.secondBannerImg);
            if (secondBannerImg == null) break lookup;
            missingId = R.id.secondBannerProgress;
            ProgressBar secondBannerProgress = (ProgressBar) ViewUtils.findChildViewById(view, R.id.secondBannerProgress);
            if (secondBannerProgress == null) break lookup;
            missingId = R.id.secondTitle;
            TextView secondTitle = (TextView) ViewUtils.findChildViewById(view, R.id.secondTitle);
            if (secondTitle == null) break lookup;
            missingId = R.id.server_down_linear;
            LinearLayout serverDownLinear = (LinearLayout) ViewUtils.findChildViewById(view, R.id.server_down_linear);
            if (serverDownLinear == null) break lookup;
            missingId = R.id.server_error_retry;
            MaterialButton serverErrorRetry = (MaterialButton) ViewUtils.findChildViewById(view, R.id.server_error_retry);
            if (serverErrorRetry == null) break lookup;
            missingId = R.id.shorts_poster;
            SelviVoImageView shortsPoster = (SelviVoImageView) ViewUtils.findChildViewById(view, R.id.shorts_poster);
            if (shortsPoster == null) break lookup;
            missingId = R.id.shorts_progress;
            // shorts_progress is likewise required but not kept in the binding.
            if ((ProgressBar) ViewUtils.findChildViewById(view, R.id.shorts_progress) == null) break lookup;
            missingId = R.id.shorts_viewer_card;
            CardView shortsViewerCard = (CardView) ViewUtils.findChildViewById(view, R.id.shorts_viewer_card);
            if (shortsViewerCard == null) break lookup;
            missingId = R.id.thirdBannerImg;
            RecyclerView thirdBannerImg = (RecyclerView) ViewUtils.findChildViewById(view, R.id.thirdBannerImg);
            if (thirdBannerImg == null) break lookup;
            missingId = R.id.thirdBannerProgress;
            ProgressBar thirdBannerProgress = (ProgressBar) ViewUtils.findChildViewById(view, R.id.thirdBannerProgress);
            if (thirdBannerProgress == null) break lookup;
            missingId = R.id.thirdTitle;
            TextView thirdTitle = (TextView) ViewUtils.findChildViewById(view, R.id.thirdTitle);
            if (thirdTitle == null) break lookup;
            missingId = R.id.trendingProgress;
            ProgressBar trendingProgress = (ProgressBar) ViewUtils.findChildViewById(view, R.id.trendingProgress);
            if (trendingProgress == null) break lookup;
            missingId = R.id.trendingView;
            RecyclerView trendingView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.trendingView);
            if (trendingView == null) break lookup;
            missingId = R.id.viewMoreVideos;
            TextView viewMoreVideos = (TextView) ViewUtils.findChildViewById(view, R.id.viewMoreVideos);
            if (viewMoreVideos == null) break lookup;

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException. The binding is assigned before any request starts,
            // so callbacks that reach views through the fragment find it already set.
            binding = new TrendsBinding((ConstraintLayout) view, adViewer,
                    bannerListProgress, bannerListView, comingFestival, comingFestivalAll,
                    comingFestivalBanner, comingFestivalMore, comingFestivalTitle,
                    comingFestivalView, firstTitle, fourthBannerImg, fourthBannerProgress,
                    fourthTitle, homeBannerLoad, homeFirstPoster, homeLayoutParent,
                    homeTopViewer, homeWeekLoad, homeWeekMore, homeWeekPoster,
                    homeWeekProgress, homeWeekTitle, homeWeekView, moreTrending,
                    noInternetLayout, noInternetLinear, noWifiButton, noWifiReport,
                    secondBannerImg, secondBannerProgress, secondTitle, serverDownLinear,
                    serverErrorRetry, shortsPoster, shortsViewerCard, thirdBannerImg,
                    thirdBannerProgress, thirdTitle, trendingProgress, trendingView,
                    viewMoreVideos);

            // Retrofit's create returns a proxy that implements APIInterfaces; each call on it
            // returns a Call object that does nothing until it is enqueued.
            apiInterfaces = RetrofitInstance.getRetrofit().create(APIInterfaces.class);

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time
            // zone, so subtracting 1 maps Sunday to 0. On a Wednesday, for example, 4 - 1 gives 3.
            todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

            APIInterfaces interfaces = apiInterfaces;
            String baseUrl = RetrofitInstance.baseUrl;
            // enqueue runs each request asynchronously, so the eight responses can arrive in any
            // order and the code must not rely on their order. The third argument is sent as text;
            // for example, String.valueOf(8) gives "8".
            interfaces.getFuncData(baseUrl, "home_cat", String.valueOf(8)).enqueue(new HomeDataCallback(this));
            // The four SectionCallback instances differ only in the int they get (2, 3, 1 and 0),
            // which is passed through unchanged.
            apiInterfaces.getFuncData(baseUrl, "home_top", String.valueOf(5)).enqueue(new SectionCallback(this, 2));
            apiInterfaces.getFuncData(baseUrl, "home_ad", String.valueOf(5)).enqueue(new SectionCallback(this, 3));
            apiInterfaces.getFuncData(baseUrl, "home_funny", String.valueOf(8)).enqueue(new SectionCallback(this, 1));
            apiInterfaces.getFuncData(baseUrl, "home_banner", String.valueOf(5)).enqueue(new SectionCallback(this, 0));
            // Each of the last three requests gets a callback class of its own rather than a
            // SectionCallback.
            apiInterfaces.getFuncData(baseUrl, "home_festival", String.valueOf(7)).enqueue(new VisibilityCallback(this));
            apiInterfaces.getFuncData(baseUrl, "home_week", String.valueOf(4)).enqueue(new SecondPosterCallback(this));
            apiInterfaces.getFuncData(baseUrl, "home_event", String.valueOf(4)).enqueue(new FirstPosterCallback(this));

            // All three buttons use NavClickListener and are told apart only by the int passed to
            // it: 0, 1 or 2.
            binding.serverErrorRetry.setOnClickListener(new NavClickListener(this, 0));
            binding.noWifiButton.setOnClickListener(new NavClickListener(this, 1));
            binding.noWifiReport.setOnClickListener(new NavClickListener(this, 2));

            // The success path returns from inside the labelled block, so the exception below is
            // reached only through a break.
            return binding.rootView;
        }

        // getResourceName returns the full package:type/entry form of the id, so the message shows
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here keeps y from ever returning a view while binding and apiInterfaces are
        // still unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The slider's timer thread ends with the fragment. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling drops every task still scheduled and ends the timer thread; a cancelled Timer
        // cannot schedule again, so this instance cannot reuse it after onDestroy.
        timer.cancel();
    }
}
