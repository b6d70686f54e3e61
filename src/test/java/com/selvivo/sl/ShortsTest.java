/*
 * Robolectric tests of the ShortPlayer activity and its vertical ViewPager2 of ShortVideoFragment
 * pages. setUp starts the app driver, clears PlayerTest's file-provider roots, opens ShortPlayer
 * and waits until page 0 exists with a player; each test then moves or reloads the pager and
 * checks page and player state; tearDown closes everything. The shorts and pager fields are
 * rebuilt for every test, and page(n) is only meaningful after a settle has let that page be
 * created.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.Player;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.shortvideo.ShortVideoFragment;

/** The short videos, a vertical pager over the "funnyvideo" table, one player per page. */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {
    private ShortPlayer shorts;
    private ViewPager2 pager;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        PlayerTest.forgetFileProviderRoots();
        shorts = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ShortPlayer.class));
        pager = shorts.findViewById(R.id.short_player_pager);
        // Without this wait the tests could read a null page(0) or a page whose player is not
        // built yet; 10000 is the limit given to settleUntil.
        AppDriver.settleUntil(() -> page(0) != null && page(0).player != null, 10000);
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** The fragment the pager shows for the position (FragmentStateAdapter tags it "f" + id). */
    private ShortVideoFragment page(int position) {
        return (ShortVideoFragment) shorts.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void onePagePerRowAndOnlyTheCurrentPagePlays() throws Exception {
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.getOrientation());
        // The TSV's first line is a header, so a file of 1 header line and 12 data lines must give
        // 12 pages.
        assertEquals(Files.readAllLines(Paths.get("stubs/server/data/funnyvideo.tsv")).size() - 1,
                pager.getAdapter().getItemCount());
        ShortVideoFragment first = page(0);
        assertEquals("Funny Short 1", first.titleView.getText().toString());
        // The page streams from the API base URL plus files/status.mp4, so a changed apiUrl
        // changes this expected URI too.
        assertEquals(Uri.parse(RetrofitInstance.apiUrl + "files/status.mp4"),
                first.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(Player.REPEAT_MODE_ONE, first.player.getRepeatMode());
        assertTrue(first.player.getPlayWhenReady());

        // Passing false skips the smooth scroll, so the page change happens at once rather than
        // over an animation.
        pager.setCurrentItem(1, false);
        AppDriver.settleUntil(() -> page(1) != null && page(1).player != null, 10000);
        ShortVideoFragment second = page(1);
        assertEquals("Funny Short 2", second.titleView.getText().toString());
        assertNotSame(first.player, second.player);
        assertTrue(second.player.getPlayWhenReady());
        // Leaving a page pauses its player and rewinds it to 0 rather than only pausing.
        assertFalse(first.player.getPlayWhenReady());
        assertEquals(0, first.player.getCurrentPosition());

        pager.setCurrentItem(0, false);
        // Page 0 already exists, so a short settle is enough before its player resumes and page
        // 1's player pauses.
        AppDriver.settle(100);
        assertTrue(first.player.getPlayWhenReady());
        assertFalse(second.player.getPlayWhenReady());
    }

    @Test
    public void swipeReloadsThePages() throws Exception {
        RecyclerView.Adapter before = pager.getAdapter();
        ShortVideoFragment old = page(0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) pager.getParent();
        // what the pull gesture calls (its spinner animation does not run on this host)
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // A new adapter instance shows that the pages were rebuilt; the test also waits until the
        // new page 0 has its player.
        AppDriver.settleUntil(() -> pager.getAdapter() != before && page(0) != null && page(0).player != null, 10000);
        assertNotSame(before, pager.getAdapter());
        // The reload reads the same rows, so the page count must not change.
        assertEquals(before.getItemCount(), pager.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
        // the new first page plays; the page it replaced let its player go
        assertTrue(page(0).player.getPlayWhenReady());
        // The replaced fragment drops its player reference, leaving null in its field.
        assertNull(old.player);
    }

    @Test
    public void pageStatusButtonDownloadsThenOffersTheFileToWhatsApp() throws Exception {
        ShortVideoFragment first = page(0);
        // The click shows the progress dialog at once, before any download data arrives.
        first.getView().findViewById(R.id.sstatus).performClick();
        assertTrue(first.progressDialog.isShowing());
        AppDriver.settleUntil(() -> !first.progressDialog.isShowing(), 10000);
        // The download goes under the app's external files directory in Videos/, and its bytes
        // must equal PlayerTest.SERVED exactly.
        File saved = new File(shorts.getExternalFilesDir(null), "Videos/Funny Short 11601_sl.mp4");
        assertArrayEquals(PlayerTest.SERVED, Files.readAllBytes(saved.toPath()));
        // Robolectric records the started send intent instead of launching it, and
        // getNextStartedActivity returns it here.
        Intent status = shadowOf(shorts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, status.getAction());
        assertEquals("com.whatsapp", status.getPackage());
    }
}
