/*
 * Holds every view of the trends screen in fields named by section, so the home callbacks can fill
 * each block and show its spinner. The callbacks also switch between the main list and the error
 * panel. The constructor takes its views under their layout names and stores each under a section
 * name. Some are crossed, so a parameter's name does not always match its field's name.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selvivo.sl.Adapters.SelviVoImageView;

/**
 * View binding of fragment_trends. The constructor takes the views in the order TrendsFragment
 * looks them up; each field names a view by what the home callbacks do with it.
 */
public final class TrendsBinding {
    /**
     * The screen's outermost view; it holds both mainLayout and errorLayout.
     */
    public final ConstraintLayout rootView;
    /** home_ad: the auto-advancing slider. */
    public final RecyclerView sliderList;
    /** home_banner: the category list and its spinner. */
    public final ProgressBar categoryProgress;
    public final RecyclerView categoryList;
    /** home_festival: the featured block and its video row. */
    public final CardView featuredLayout;
    public final CardView featuredHeader;
    public final SelviVoImageView featuredPosterImage;
    public final TextView featuredButton;
    public final TextView featuredTitle;
    public final RecyclerView comingFestivalView;
    /** home_event: the first poster and the trending row. */
    public final TextView firstPosterTitle;
    public final ProgressBar firstPosterProgress;
    public final SelviVoImageView firstPosterImage;
    public final TextView firstPosterButton;
    public final ProgressBar trendingProgress;
    public final RecyclerView trendingView;
    /** home_cat: entry 0 titles the fourth row, entry 1 the third, entry 2 the second. */
    public final RecyclerView fourthBannerImg;
    public final ProgressBar fourthBannerProgress;
    public final TextView firstSectionTitle;
    public final RecyclerView thirdBannerImg;
    public final ProgressBar thirdBannerProgress;
    public final TextView secondSectionTitle;
    public final RecyclerView secondBannerImg;
    public final ProgressBar secondBannerProgress;
    public final TextView thirdSectionTitle;
    public final TextView thirdSectionMore;
    /** home_top: the vertical list. */
    public final RecyclerView verticalList;
    /** home_week: the second poster and the week row. */
    public final ProgressBar secondPosterProgress;
    public final TextView secondPosterButton;
    public final SelviVoImageView secondPosterImage;
    public final TextView secondPosterTitle;
    public final ProgressBar homeWeekProgress;
    public final RecyclerView homeWeekView;
    /** home_funny: the shorts poster. */
    public final SelviVoImageView bannerImage;
    public final CardView bannerLayout;
    /** The sections, and the error panel shown instead when home_cat fails. */
    public final LinearLayout mainLayout;
    public final ConstraintLayout errorLayout;
    public final LinearLayout offlineLayout;
    public final MaterialButton noWifiButton;
    public final MaterialButton noWifiReport;
    public final LinearLayout serverErrorLayout;
    public final MaterialButton serverErrorRetry;

    /**
     * The parameters run in alphabetical order of their names. Many of them share a type, such as
     * RecyclerView, ProgressBar or TextView. A caller that swaps two of the same type still
     * compiles, and the wrong view is silently filled.
     */
    public TrendsBinding(ConstraintLayout rootView, RecyclerView adViewer,
                         ProgressBar bannerListProgress, RecyclerView bannerListView, CardView comingFestival, CardView comingFestivalAll,
                         SelviVoImageView comingFestivalBanner, TextView comingFestivalMore, TextView comingFestivalTitle,
                         RecyclerView comingFestivalView, TextView firstTitle, RecyclerView fourthBannerImg, ProgressBar fourthBannerProgress,
                         TextView fourthTitle, ProgressBar homeBannerLoad, SelviVoImageView homeFirstPoster, LinearLayout homeLayoutParent,
                         RecyclerView homeTopViewer, ProgressBar homeWeekLoad, TextView homeWeekMore, SelviVoImageView homeWeekPoster,
                         ProgressBar homeWeekProgress, TextView homeWeekTitle, RecyclerView homeWeekView, TextView moreTrending,
                         ConstraintLayout noInternetLayout, LinearLayout noInternetLinear, MaterialButton noWifiButton, MaterialButton noWifiReport,
                         RecyclerView secondBannerImg, ProgressBar secondBannerProgress, TextView secondTitle, LinearLayout serverDownLinear,
                         MaterialButton serverErrorRetry, SelviVoImageView shortsPoster, CardView shortsViewerCard, RecyclerView thirdBannerImg,
                         ProgressBar thirdBannerProgress, TextView thirdTitle, ProgressBar trendingProgress, RecyclerView trendingView,
                         TextView viewMoreVideos) {
        this.rootView = rootView;
        this.sliderList = adViewer;
        this.categoryProgress = bannerListProgress;
        this.categoryList = bannerListView;
        this.featuredLayout = comingFestival;
        this.featuredHeader = comingFestivalAll;
        this.featuredPosterImage = comingFestivalBanner;
        this.featuredButton = comingFestivalMore;
        this.featuredTitle = comingFestivalTitle;
        this.comingFestivalView = comingFestivalView;
        // The first poster's title is taken from the view named firstTitle.
        this.firstPosterTitle = firstTitle;
        this.fourthBannerImg = fourthBannerImg;
        this.fourthBannerProgress = fourthBannerProgress;
        // The title named fourthTitle becomes firstSectionTitle. Going by the field comments, it
        // heads the row in fourthBannerImg.
        this.firstSectionTitle = fourthTitle;
        this.firstPosterProgress = homeBannerLoad;
        this.firstPosterImage = homeFirstPoster;
        // The container of all sections. It is hidden in favour of errorLayout when the category
        // request fails.
        this.mainLayout = homeLayoutParent;
        this.verticalList = homeTopViewer;
        this.secondPosterProgress = homeWeekLoad;
        this.secondPosterButton = homeWeekMore;
        this.secondPosterImage = homeWeekPoster;
        this.homeWeekProgress = homeWeekProgress;
        this.secondPosterTitle = homeWeekTitle;
        this.homeWeekView = homeWeekView;
        // The first poster's button is the view named moreTrending, not a view with "first" in its
        // name.
        this.firstPosterButton = moreTrending;
        // The whole error panel. offlineLayout and serverErrorLayout are the two alternatives
        // inside it, each with its own buttons.
        this.errorLayout = noInternetLayout;
        this.offlineLayout = noInternetLinear;
        this.noWifiButton = noWifiButton;
        this.noWifiReport = noWifiReport;
        this.secondBannerImg = secondBannerImg;
        this.secondBannerProgress = secondBannerProgress;
        // The view named secondTitle becomes thirdSectionTitle, which titles the row in
        // secondBannerImg.
        this.thirdSectionTitle = secondTitle;
        this.serverErrorLayout = serverDownLinear;
        this.serverErrorRetry = serverErrorRetry;
        // The shorts poster and its card are stored as bannerImage and bannerLayout.
        this.bannerImage = shortsPoster;
        this.bannerLayout = shortsViewerCard;
        this.thirdBannerImg = thirdBannerImg;
        this.thirdBannerProgress = thirdBannerProgress;
        // The view named thirdTitle becomes secondSectionTitle, which titles the row in
        // thirdBannerImg.
        this.secondSectionTitle = thirdTitle;
        this.trendingProgress = trendingProgress;
        this.trendingView = trendingView;
        // The "view more" text sits beside the section title stored from secondTitle.
        this.thirdSectionMore = viewMoreVideos;
    }
}
