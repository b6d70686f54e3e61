/*
 * Tests the Latest, Category and video tabs of the main screen against the local API. The tests
 * cover first pages of 10 and paging to 20 on scroll, swipe reload and taps that open the player
 * and write history. They also check that an empty page ends paging until a swipe, and that
 * refused connections leave lists empty. The helpers tap bottom navigation, switch pager pages,
 * find a fragment's grid, pull its swipe listener and count rows in the server's TSV data.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvivo.sl.Fragments.CategoryFragment;
import com.selvivo.sl.Fragments.DailyFragment;
import com.selvivo.sl.Fragments.HomeFragment;
import com.selvivo.sl.Fragments.SadFragment;
import com.selvivo.sl.Fragments.TrendingFragment;
import com.selvivo.sl.Models.VideoModels;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.feed.NewsFragment;
import app.home.LatestFragment;
import app.home.adapters.FragmentTabAdapter;
import app.home.adapters.VideoListAdapter;
import util.UrlHelper;

/**
 * The Latest, Category and video tabs: grids from the API, paging on scroll, swipe reload, taps;
 * the paging rules (an empty page ends paging) and failed answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {
    /**
     * The activity shown after the splash. It is set by launch(), which every test calls first.
     */
    private AppCompatActivity main;
    /**
     * The static API address is saved here and restored in tearDown, since the failure test points
     * it at a closed port.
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
        RetrofitInstance.apiUrl = apiUrl;
    }

    private void launch() throws Exception {
        main = (AppCompatActivity) AppDriver.launch();
        AppDriver.settle(1500);
    }

    /** Taps a bottom navigation tab and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int navId, Class<T> type) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navView)).setSelectedItemId(navId);
        AppDriver.settle(1500);
        // The first fragment of the requested class held by the activity's fragment manager is
        // returned. If there is none, the test fails with the class name.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Shows page i of a tab pager and returns its fragment. */
    private static Fragment page(ViewPager pager, int i) throws Exception {
        // Switching without animation lets the new page be created during the short settle.
        pager.setCurrentItem(i, false);
        AppDriver.settle(200);
        return ((FragmentTabAdapter) pager.getAdapter()).getItem(i);
    }

    private static RecyclerView grid(Fragment fragment) {
        // This picks the first RecyclerView found depth first in the fragment's view, so a
        // fragment with more than one list gives its outermost-first one.
        return (RecyclerView) find(fragment.getView(), RecyclerView.class);
    }

    /**
     * The search goes depth first, preorder. The view itself is checked before its children, and
     * null comes back if nothing matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the grid shows this many videos (at most a few seconds). */
    private static void awaitCount(RecyclerView grid, int count) throws Exception {
        // This waits up to about 200 × 20 ms, around 4 s. It does not fail on timeout; the
        // caller's assertion does.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() != count; i++) {
            AppDriver.settle(20);
        }
        AppDriver.settle(100);
    }

    /** Scrolls a grid back a little and then to its end, as a user does. */
    private static void scrollToEnd(RecyclerView grid) {
        // If the grid already sits at its end, one forward scroll moves nothing. Stepping back
        // first makes the forward scroll an actual move that the paging listener sees.
        grid.scrollBy(0, -200);
        grid.scrollBy(0, 100000);
    }

    /** Pulls the grid's swipe layout down: its refresh listener runs. */
    private static void swipe(RecyclerView grid) throws Exception {
        // The grid's direct parent must be the SwipeRefreshLayout. The spinner is not set first,
        // so only the listener's own effects are checked.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(grid.getParent())).onRefresh();
    }

    private static int rows(String table) throws Exception {
        // The header line is subtracted, so a table file of 25 lines has 24 rows.
        return Files.readAllLines(Paths.get("stubs/server/data", table + ".tsv")).size() - 1;
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // The titles come from the adapter's list, not from views on screen, so rows not laid out
        // are counted too.
        for (Object item : (ArrayList<?>) ((VideoListAdapter) grid.getAdapter()).items) {
            titles.add(((VideoModels) item).getTitle());
        }
        return titles;
    }

    @Test
    public void latestTabShowsTheNewestVideosPagesOnScrollAndReloadsOnSwipe() throws Exception {
        launch();
        HomeFragment home = tab(R.id.homeFragment, HomeFragment.class);
        // The Latest grid is page 1 of the home pager, under the title "TRENDING".
        assertEquals("TRENDING", home.binding.viewPager.getAdapter().getPageTitle(1));
        RecyclerView grid = grid(page(home.binding.viewPager, 1));
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("New Status 1", titles(grid).get(0));
        // the next page follows the last row shown
        scrollToEnd(grid);
        awaitCount(grid, 20);
        assertEquals(20, grid.getAdapter().getItemCount());
        // Index 10 holds "New Status 11", which shows the second page starts right after the first
        // 10.
        assertEquals("New Status 11", titles(grid).get(10));
        swipe(grid);
        awaitCount(grid, 10);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("New Status 1", titles(grid).get(0));
        assertFalse(((SwipeRefreshLayout) grid.getParent()).isRefreshing());
    }

    @Test
    public void categoryTabShowsElevenRowsAndATapOpensTheCategory() throws Exception {
        launch();
        CategoryFragment categories = tab(R.id.categoryFragment, CategoryFragment.class);
        Object[] views = {categories.binding.comingSoonView, categories.binding.greatView, categories.binding.oldView,
                categories.binding.shayariView, categories.binding.punjabiView, categories.binding.marathiView,
                categories.binding.gujaratiView, categories.binding.odiaView, categories.binding.bhojpuriView,
                categories.binding.tamilView, categories.binding.allCatView};
        String[] tables = {"cat_comingsoon", "cat_thegreat", "cat_old", "cat_shayari", "cat_punjabi", "cat_marathi",
                "cat_gujarati", "cat_odia", "cat_bhojpuri", "cat_tamil", "cat_other"};
        for (int i = 0; i < views.length; i++) {
            // Each of the 11 lists must show as many items as its TSV table has rows, and the
            // table name appears in the failure message.
            assertEquals(tables[i], rows(tables[i]), ((RecyclerView) views[i]).getAdapter().getItemCount());
        }
        RecyclerView great = (RecyclerView) categories.binding.greatView;
        great.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String[] row = Files.readAllLines(Paths.get("stubs/server/data/cat_thegreat.tsv")).get(2).split("\t");
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(row[0], intent.getStringExtra("vidTitle"));
        assertEquals(row[1], intent.getStringExtra("uName"));
    }

    @Test
    public void videoTabGridFillsAndATapPlaysTheVideoAndRecordsItInHistory() throws Exception {
        launch();
        TrendingFragment trending = tab(R.id.trendingFragment, TrendingFragment.class);
        RecyclerView grid = grid(page(trending.binding.viewPager, 0));
        assertEquals(10, grid.getAdapter().getItemCount());
        VideoModels video = (VideoModels) ((VideoListAdapter) grid.getAdapter()).items.get(0);

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getId(), intent.getStringExtra("vidId"));
        assertEquals(video.getTitle(), intent.getStringExtra("title"));
        // The player gets the decoded address. The list item holds the encoded text.
        assertEquals(UrlHelper.resolve(video.getVideo()), intent.getStringExtra("video"));
        assertFalse(intent.getBooleanExtra("isFile", true));
        String[] history = lastHistoryRow();
        assertEquals(video.getTitle(), history[0]);
        // This tab's history rows are stored under the category "New".
        assertEquals("New", history[1]);
        assertEquals(video.getId(), history[2]);
    }

    /** title, category and video id of the newest history row. */
    private String[] lastHistoryRow() {
        // The database file is opened read-only and directly. The highest id is taken as the
        // newest row.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("history.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT title, category, videoid FROM history ORDER BY id DESC LIMIT 1", null)) {
            assertTrue(cursor.moveToFirst());
            return new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)};
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyVideoTabHoldsItsFragmentAndTitleAndItsGridPagesReloadsAndRecordsItsLabel() throws Exception {
        launch();
        // Each entry gives the bottom tab id, the fragment class, the page titles in order and the
        // class names of the pages.
        Object[][] pagers = {
                {R.id.trendingFragment, TrendingFragment.class, new String[]{"NEW", "LOVE", "ROMANTIC", "FEEL", "COUPLE"},
                        new String[]{"NewsFragment", "LovesFragment", "RomanticFragment", "FeelFragment", "CoupleFragment"}},
                {R.id.sadFragment, SadFragment.class, new String[]{"SAD", "ALONE", "BREAKUP", "EMOTIONAL"},
                        new String[]{"SadFragment", "AloneFragment", "VerySadFragment", "EmotionalFragment"}},
                {R.id.dailyFragment, DailyFragment.class,
                        new String[]{"MAHADEV", "HANUMAN", "KRISHNA", "GANESHA", "RADHA KRISHNA", "SAI BABA"},
                        new String[]{"MahadevFragment", "HanumanFragment", "KrishnaFragment", "GaneshaFragment",
                                "RadhaKrishnaFragment", "SaiBabaFragment"}}};
        for (Object[] p : pagers) {
            Fragment host = tab((Integer) p[0], (Class<? extends Fragment>) p[1]);
            ViewPager pager = (ViewPager) find(host.getView(), ViewPager.class);
            String[] titles = (String[]) p[2];
            String[] classes = (String[]) p[3];
            assertEquals(titles.length, pager.getAdapter().getCount());
            for (int i = 0; i < titles.length; i++) {
                assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
                Fragment page = page(pager, i);
                assertEquals(classes[i], page.getClass().getSimpleName());
                RecyclerView grid = grid(page);
                awaitCount(grid, 10);
                assertEquals(titles[i], 10, grid.getAdapter().getItemCount());
                scrollToEnd(grid);
                awaitCount(grid, 20);
                // After paging, 20 distinct titles show that the second page did not repeat the
                // first.
                assertEquals(titles[i], 20, new HashSet<>(titles(grid)).size());
                swipe(grid);
                awaitCount(grid, 10);
                assertEquals(titles[i], 10, grid.getAdapter().getItemCount());
                grid.findViewHolderForAdapterPosition(0).itemView.performClick();
                // The category recorded by a tap must match the page title, ignoring case. For
                // example, the history row for "BREAKUP" reads "breakup" in any case.
                assertTrue(titles[i], lastHistoryRow()[1].equalsIgnoreCase(titles[i]));
            }
        }
    }

    @Test
    public void anEmptyPageEndsPagingUntilASwipe() throws Exception {
        launch();
        // Latest: the reply of an empty page clears "loaded", and later scrolls ask for nothing
        LatestFragment latest = (LatestFragment) page(tab(R.id.homeFragment, HomeFragment.class).binding.viewPager, 1);
        RecyclerView grid = grid(latest);
        pageToTheEnd(grid, rows("newhstvido"));
        // Once a page comes back empty, the Latest reply has cleared loaded.
        assertFalse(latest.loaded);
        scrollToEnd(grid);
        // With loaded false, scrolling starts no request, so the spinner never shows.
        assertFalse(latest.binding.swipeLayout.isRefreshing());
        swipe(grid);
        // loaded is checked before waiting because the swipe sets it before the request goes out.
        assertTrue(latest.loaded);
        awaitCount(grid, 10);
        assertEquals(10, latest.items.size());

        // a video tab: ItemLoader's empty page clears its hasMore, the next scroll's load reports the
        // end to the fragment and requests nothing
        NewsFragment news = (NewsFragment) page(tab(R.id.trendingFragment, TrendingFragment.class).binding.viewPager, 0);
        grid = grid(news);
        pageToTheEnd(grid, rows("newhstvido"));
        assertFalse(news.loader.hasMore);
        // The loader has seen the empty page, but the fragment's own flag changes only when a
        // later scroll asks the loader again.
        assertTrue(news.hasMore);
        scrollToEnd(grid);
        AppDriver.settle(300);
        assertFalse(news.hasMore);
        // No rows are added: the list still holds every row of the table.
        assertEquals(rows("newhstvido"), news.items.size());
        swipe(grid);
        // The swipe's load from 0 lets the loader page again at once, before any reply.
        assertTrue(news.loader.hasMore);
        awaitCount(grid, 10);
        assertEquals(10, news.items.size());
    }

    /** Scrolls to the end page by page until all rows are shown, then once more for the empty page. */
    private static void pageToTheEnd(RecyclerView grid, int rows) throws Exception {
        // With 35 rows, the loop expects 20, 30 and then min(40, 35) = 35, and stops before 50
        // because 50 ≥ 45. With 40 rows, it expects 20, 30 and 40. The extra scroll then asks for
        // the page past the end, which is empty.
        for (int count = 20; count < rows + 10; count += 10) {
            scrollToEnd(grid);
            awaitCount(grid, Math.min(count, rows));
            assertEquals(Math.min(count, rows), grid.getAdapter().getItemCount());
        }
        scrollToEnd(grid);
        AppDriver.settle(300);
        assertEquals(rows, grid.getAdapter().getItemCount());
    }

    @Test
    public void failedAnswersLeaveTheListsEmpty() throws Exception {
        // The socket closes at the end of the try, so the chosen port refuses every request made
        // during launch.
        try (ServerSocket unused = new ServerSocket(0)) {
            RetrofitInstance.apiUrl = "http://localhost:" + unused.getLocalPort() + "/";
        }
        launch();
        LatestFragment latest = (LatestFragment) page(tab(R.id.homeFragment, HomeFragment.class).binding.viewPager, 1);
        assertTrue(latest.items.isEmpty());
        // A failed request leaves loaded true, unlike an empty page, so a later scroll would try
        // again.
        assertTrue(latest.loaded);
        assertFalse(latest.binding.swipeLayout.isRefreshing());

        NewsFragment news = (NewsFragment) page(tab(R.id.trendingFragment, TrendingFragment.class).binding.viewPager, 0);
        assertTrue(news.items.isEmpty());
        // Neither flag is cleared by a failure, so paging is still allowed.
        assertTrue(news.loader.hasMore);
        assertTrue(news.hasMore);

        CategoryFragment categories = tab(R.id.categoryFragment, CategoryFragment.class);
        // The category lists stay empty, with no items, after their requests fail.
        assertEquals(0, ((RecyclerView) categories.binding.greatView).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) categories.binding.allCatView).getAdapter().getItemCount());
    }
}
