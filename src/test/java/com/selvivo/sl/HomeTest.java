/*
 * Drives the launched main screen under Robolectric and checks the Trends page of the Home tab
 * against the server's data tables. Expected titles are read from the tab-separated table files,
 * so they follow the data rather than being written into the test. Each test launches the app
 * through AppDriver and lets it settle. It then reads views through the TrendsBinding, found by
 * walking the fragment manager to the Home fragment's first pager page, and checks taps by the
 * next activity Robolectric recorded as started. The API base URL is a static field shared by the
 * whole process, so setUp saves it and tearDown restores it.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvivo.sl.Adapters.SelviVoImageView;
import com.selvivo.sl.Fragments.HomeFragment;
import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;

import app.home.SectionCallback;
import app.home.TrendsFragment;
import app.home.VisibilityCallback;
import app.home.adapters.CategoryAdapter;
import app.home.adapters.FragmentTabAdapter;
import databinding.TrendsBinding;
import retrofit2.Response;

/** The Home tab's sections from the API, their taps, and the error panel when the API fails. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by each test when it launches the app; trendsPage and clickAndGetStarted read it, so
     * they may only be called after launch.
     */
    private AppCompatActivity main;
    /**
     * Base URL as it stood after AppDriver.start, kept so tearDown can undo a rewrite of the
     * static RetrofitInstance.apiUrl; the adapter test also builds a poster URL from it.
     */
    private String apiUrl;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        apiUrl = RetrofitInstance.apiUrl;
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
        // Restored after closeAll because the failing-API test leaves a port with nothing
        // listening in the static field, which would otherwise carry into later tests in the same
        // process.
        RetrofitInstance.apiUrl = apiUrl;
    }

    /** The Trends page of the Home tab the main screen shows. */
    private TrendsFragment trendsPage() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                // Page 0 of the Home fragment's pager adapter is taken as the Trends page; the
                // first HomeFragment found wins.
                return (TrendsFragment) ((FragmentTabAdapter) ((HomeFragment) fragment).binding.viewPager
                        .getAdapter()).getItem(0);
            }
        }
        // Fails the test when no attached fragment is a HomeFragment.
        throw new AssertionError("no Home tab");
    }

    private TrendsBinding trends() {
        // Looked up afresh on every call, because a retry opens Home again and the page and
        // binding read before it are no longer the ones shown.
        return trendsPage().binding;
    }

    private static Response<DataModel> answer(String json) {
        // Parses the JSON into the model and wraps it as a successful Retrofit response, so
        // callbacks can be fed without any network call.
        return Response.success(new Gson().fromJson(json, DataModel.class));
    }

    /** Row (title, table) of a stand-in server table. */
    private static String[] row(String table, int index) throws Exception {
        // index + 1 skips the header line, so index 0 is the first data row; column 0 holds the
        // title and column 1 the table name. The relative path resolves against the working
        // directory, which must contain stubs/server/data.
        return Files.readAllLines(Paths.get("stubs/server/data", table + ".tsv")).get(index + 1).split("\t");
    }

    private Intent clickAndGetStarted(View view) {
        view.performClick();
        // Returns the next started activity Robolectric recorded, or null when the click started
        // none; each call consumes one entry, so every tap must be paired with exactly one check.
        return shadowOf(main).getNextStartedActivity();
    }

    private static View item(RecyclerView list, int position) {
        // The item must be laid out at that position, since findViewHolderForAdapterPosition
        // returns null otherwise and itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The category screen receives the title in vidTitle and the table to load in uName.
     */
    private static void assertCategory(Intent intent, String title, String table) {
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("vidTitle"));
        assertEquals(table, intent.getStringExtra("uName"));
    }

    @Test
    public void homeTabShowsTheSectionsAndTheirTapsOpenTheCategory() throws Exception {
        main = (AppCompatActivity) AppDriver.launch();
        // The settle budget must be long enough for every section request to answer before any
        // view is read.
        AppDriver.settle(3000);
        TrendsBinding b = trends();

        // home_cat: three titled rows (entry 0, 1 category rows, entry 2 a video row with "more")
        assertEquals(row("home_cat", 0)[0], b.firstSectionTitle.getText().toString());
        assertEquals(row("home_cat", 1)[0], b.secondSectionTitle.getText().toString());
        assertEquals(row("home_cat", 2)[0], b.thirdSectionTitle.getText().toString());
        assertEquals(3, b.fourthBannerImg.getAdapter().getItemCount());
        assertEquals(2, b.thirdBannerImg.getAdapter().getItemCount());
        assertEquals(10, b.secondBannerImg.getAdapter().getItemCount());
        // home_event and home_week: today's poster title and its video row
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        String[] event = row("home_event", today);
        String[] week = row("home_week", today);
        assertEquals(event[0], b.firstPosterTitle.getText().toString());
        assertEquals(week[0], b.secondPosterTitle.getText().toString());
        assertEquals(10, b.trendingView.getAdapter().getItemCount());
        assertEquals(10, b.homeWeekView.getAdapter().getItemCount());
        // home_festival (visible), home_funny, home_ad, home_top, home_banner
        assertEquals(View.VISIBLE, b.featuredHeader.getVisibility());
        assertEquals(row("home_festival", 0)[0], b.featuredTitle.getText().toString());
        assertEquals(10, b.comingFestivalView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.bannerLayout.getVisibility());
        assertEquals(3, b.sliderList.getAdapter().getItemCount());
        assertEquals(3, b.verticalList.getAdapter().getItemCount());
        assertEquals(3, b.categoryList.getAdapter().getItemCount());
        // No section failed, so the error panel stays hidden.
        assertEquals(View.GONE, b.errorLayout.getVisibility());
        // the posters come from the server (poster.png is 90 px wide, banner.png 320 px)
        assertEquals(90, ((BitmapDrawable) b.firstPosterImage.getDrawable()).getBitmap().getWidth());
        assertEquals(320, ((BitmapDrawable) b.bannerImage.getDrawable()).getBitmap().getWidth());

        // poster, "more" and a row item open their category; the shorts poster the short player
        assertCategory(clickAndGetStarted(b.firstPosterImage), event[0], event[1]);
        assertCategory(clickAndGetStarted(b.secondPosterButton), week[0], week[1]);
        // The third section's "more" button opens the same table that the section's title row
        // names.
        assertCategory(clickAndGetStarted(b.thirdSectionMore), row("home_cat", 2)[0], row("home_cat", 2)[1]);
        String[] great = row("cat_thegreat", 0);
        // The first item of fourthBannerImg opens the category named by the first row of the
        // cat_thegreat table.
        assertCategory(clickAndGetStarted(item(b.fourthBannerImg, 0)), great[0], great[1]);
        assertCategory(clickAndGetStarted(b.featuredButton), row("home_festival", 0)[0], row("home_festival", 0)[1]);
        // The banner opens ShortPlayer instead of the category screen, so only the target class is
        // checked.
        assertEquals(ShortPlayer.class.getName(), clickAndGetStarted(b.bannerImage).getComponent().getClassName());
        // a video of a row plays
        Intent play = clickAndGetStarted(item(b.trendingView, 0));
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        // Only the presence of the video extra is checked; its value is whatever the tapped row
        // item carries.
        assertNotNull(play.getStringExtra("video"));
    }

    @Test
    public void emptyOrPosterlessSectionAnswersLeaveTheSectionsShown() throws Exception {
        main = (AppCompatActivity) AppDriver.launch();
        AppDriver.settle(3000);
        TrendsFragment page = trendsPage();
        // An empty funcData list, and a single row with visible set to false and no poster.
        String[] answers = {"{\"funcData\":[]}", "{\"funcData\":[{\"title\":\"No poster\",\"visible\":\"false\"}]}"};
        for (String json : answers) {
            // The callbacks are called directly with a null Call after the real load has finished.
            // Neither answer may hide the banner or replace the festival title set earlier.
            new SectionCallback(page, 1).onResponse(null, answer(json));
            new VisibilityCallback(page).onResponse(null, answer(json));
        }
        assertEquals(View.VISIBLE, page.binding.bannerLayout.getVisibility());
        assertEquals(row("home_festival", 0)[0], page.binding.featuredTitle.getText().toString());
    }

    @Test
    public void bannerRowReusedForAPosterShowsAgainAndPosterViewsMeasureWithoutImage() throws Exception {
        main = (AppCompatActivity) AppDriver.launch();
        // A shorter settle suffices because only the list's context is used, not the loaded
        // sections.
        AppDriver.settle(1000);
        RecyclerView list = trends().verticalList;
        DataModel rows = answer("{\"funcData\":[{\"title\":\"No poster\",\"poster\":\"\"},"
                + "{\"title\":\"Poster\",\"poster\":\"" + apiUrl + "files/banner.png\"}]}").body();
        // Binding rows 0 and 1 into one holder mirrors recycling. Row 0's empty poster hides the
        // item, and row 1 must make it visible again with WRAP_CONTENT height.
        RecyclerView.Adapter adapter = new CategoryAdapter(main, new ArrayList(rows.getFuncData()), 2);
        // The list only serves as the parent for inflation; the holder is never attached to it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().height);

        // With no drawable set, measuring at an exact 100 px width and unspecified height must
        // still report that width.
        SelviVoImageView poster = new SelviVoImageView(main, null);
        poster.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100, poster.getMeasuredWidth());
    }

    @Test
    public void failingApiShowsTheErrorPanelWhoseRetryAndReportWork() throws Exception {
        // Port 0 binds a free port and closing the socket releases it, so requests to that address
        // find no server.
        try (ServerSocket unused = new ServerSocket(0)) {
            RetrofitInstance.apiUrl = "http://localhost:" + unused.getLocalPort() + "/";
        }
        main = (AppCompatActivity) AppDriver.launch();
        AppDriver.settle(1500);
        // connected, but the server does not answer: the server error panel
        TrendsBinding b = trends();
        // The main content is hidden and, because the network is still reported as connected, the
        // server-error panel is chosen over the offline one.
        assertEquals(View.GONE, b.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, b.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, b.serverErrorLayout.getVisibility());
        assertEquals(View.GONE, b.offlineLayout.getVisibility());

        // no network: retry opens Home again, which now shows the offline panel
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so connectivity can be restored for the final retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The shadow then reports no active network, so the Home page opened by the retry shows
        // the offline panel.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        b.serverErrorRetry.performClick();
        AppDriver.settle(1500);
        b = trends();
        assertEquals(View.VISIBLE, b.offlineLayout.getVisibility());
        assertEquals(View.GONE, b.serverErrorLayout.getVisibility());

        b.noWifiReport.performClick();
        // The report button only shows a toast; its text is the latest one Robolectric captured.
        assertEquals("Report Submitted", ShadowToast.getTextOfLatestToast());

        // back online: retry loads the sections
        RetrofitInstance.apiUrl = apiUrl;
        shadowOf(connectivity).setActiveNetworkInfo(online);
        b.noWifiButton.performClick();
        AppDriver.settle(3000);
        b = trends();
        assertEquals(View.GONE, b.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, b.mainLayout.getVisibility());
        // The first section title matches the data again, showing the sections were actually
        // reloaded.
        assertEquals(row("home_cat", 0)[0], b.firstSectionTitle.getText().toString());
    }
}
