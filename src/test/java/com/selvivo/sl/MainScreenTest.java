/*
 * Drives the app's launch and main screen through AppDriver under Robolectric, then checks what
 * MainActivity shows and what it writes to SharedPreferences. setUp starts the driver and resets
 * the default night mode so no test inherits another's mode, and tearDown calls
 * AppDriver.closeAll. Small helpers open a named preference file, read the fragment in
 * fragmentFrame after idling the main looper, and reach the toolbar's menu. Tests either launch
 * and wait for the remote answers, or push preference values and hand-built Retrofit responses
 * into the app's callbacks. They then assert on views, preferences and the intents the activity
 * started.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.selvivo.sl.Fragments.CategoryFragment;
import com.selvivo.sl.Fragments.DailyFragment;
import com.selvivo.sl.Fragments.HomeFragment;
import com.selvivo.sl.Fragments.SadFragment;
import com.selvivo.sl.Fragments.TrendingFragment;
import com.selvivo.sl.Models.DataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.player.IadResponseCallback;
import app.player.RetrofitCallback;
import retrofit2.Response;

/** Launch and the main screen, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Application context, used to open the same private preference files the app writes.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        app = RuntimeEnvironment.getApplication();
        // A fresh process follows the system until MainActivity decides.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /**
     * Opens a private preference file by name; the tests read "SIZE", "IAD", "UPDATE" and
     * "darkMode" this way.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A tab click commits its fragment transaction asynchronously, so the main looper is idled
     * first; without it the previous tab's fragment would still be found in fragmentFrame.
     */
    private static Fragment shownTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentFrame);
    }

    /**
     * Reads the menu held by the toolbar view itself, which is where the activity's items and
     * their action views end up.
     */
    private static Menu toolbarMenu(Activity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void launchShowsMainScreenAndStoresRemoteSettings() throws Exception {
        // Opening the package's launcher intent makes the manifest decide the first screen; the
        // splash must already be finishing, and AppDriver.next returns the MainActivity it
        // started.
        Activity splash = AppDriver.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());
        MainActivity main = AppDriver.next(splash);
        // Gives the remote answers and their callbacks time to run before preferences and ad views
        // are checked.
        AppDriver.settle(2000);

        assertNotNull(main.getSupportActionBar());
        Menu menu = toolbarMenu(main);
        assertEquals(3, menu.size());
        // The notification item uses a custom action view that holds the noti_size badge.
        assertNotNull(menu.findItem(R.id.notification).getActionView().findViewById(R.id.noti_size));
        assertEquals(R.id.homeFragment, main.binding.navView.getSelectedItemId());
        assertTrue(shownTab(main) instanceof HomeFragment);

        // tbl_notification has 4 rows; home_admob's row has table "false", title "false", visible "1".
        assertEquals(4, prefs("SIZE").getInt("size", -1));
        assertTrue(prefs("IAD").contains("IADS"));
        assertFalse(prefs("IAD").getBoolean("IADS", true));
        // With ads off, no bottom margin is reserved under the fragment frame and the ad frame
        // stays gone.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) main.binding.fragmentFrame.getLayoutParams()).bottomMargin);
        assertEquals(View.GONE, main.binding.adFrame.getVisibility());
        // The update check ends without the store: no update offered, nothing started, no crash.
        assertFalse(prefs("UPDATE").getBoolean("AVAILABLE", false));
        // Nothing was started by the update check, and the activity is still running.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        // The shortVideo item starts ShortPlayer; this is the first started activity left in the
        // queue.
        main.onOptionsItemSelected(menu.findItem(R.id.shortVideo));
        assertEquals(ShortPlayer.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Neither a saved dark choice nor a night system: light mode, and the choice is written back.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The resolved light mode is saved as false, not left unset.
        assertTrue(prefs("darkMode").contains("modeCheckBox"));
        assertFalse(prefs("darkMode").getBoolean("modeCheckBox", true));
    }

    @Test
    public void bottomNavigationShowsEachTabAndBackReturnsHome() throws Exception {
        // AppDriver.launch goes straight to the running MainActivity; the splash is covered by the
        // first test.
        MainActivity main = (MainActivity) AppDriver.launch();
        int[] tabs = {R.id.trendingFragment, R.id.dailyFragment, R.id.sadFragment, R.id.categoryFragment, R.id.homeFragment};
        Class<?>[] shown = {TrendingFragment.class, DailyFragment.class, SadFragment.class, CategoryFragment.class, HomeFragment.class};
        // tabs and shown are paired by index. The loop ends on home, so the back-press checks
        // below start from a known tab.
        for (int i = 0; i < tabs.length; i++) {
            main.binding.navView.findViewById(tabs[i]).performClick();
            assertSame(shown[i], shownTab(main).getClass());
        }
        AppDriver.settle(1000);

        // From a non-home tab, the first back press returns to home instead of leaving. A second
        // press on home finishes the activity.
        main.binding.navView.findViewById(R.id.sadFragment).performClick();
        main.onBackPressed();
        assertEquals(R.id.homeFragment, main.binding.navView.getSelectedItemId());
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void darkModeComesFromSavedChoice() throws Exception {
        // commit() writes synchronously, so the saved choice is in place before the launch reads
        // it.
        prefs("darkMode").edit().putBoolean("modeCheckBox", true).commit();
        AppDriver.launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs("darkMode").getBoolean("modeCheckBox", false));
    }

    @Test
    @Config(qualifiers = "night")
    public void darkModeFollowsSystemNightAndIsWrittenBack() throws Exception {
        // Clearing removes any saved choice, so the "night" qualifier is the only source; the
        // launch must then write true back.
        prefs("darkMode").edit().clear().commit();
        AppDriver.launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs("darkMode").getBoolean("modeCheckBox", false));
    }

    @Test
    public void badgeShowsNewNotificationsAndTapRecordsThemAndOpensTheList() throws Exception {
        MainActivity main = (MainActivity) AppDriver.launch();
        AppDriver.settle(1500);
        // Each case is {size, oldSize}; the badge shows the difference. Traced: 4-0 shows "4", 7-3
        // shows "4", 15-3 = 12 shows "9+", 3-3 = 0 and 2-3 = -1 hide the badge.
        int[][] cases = {{4, 0}, {7, 3}, {15, 3}, {3, 3}, {2, 3}};
        String[] shown = {"4", "4", "9+", null, null};
        for (int i = 0; i < cases.length; i++) {
            prefs("SIZE").edit().putInt("size", cases[i][0]).putInt("oldSize", cases[i][1]).commit();
            // Rebuilding the menu and idling the looper makes the badge be looked up fresh for
            // each case.
            main.invalidateOptionsMenu();
            shadowOf(Looper.getMainLooper()).idle();
            TextView badge = toolbarMenu(main).findItem(R.id.notification).getActionView().findViewById(R.id.noti_size);
            assertEquals(shown[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (shown[i] != null) {
                assertEquals(shown[i], badge.getText().toString());
            }
        }

        // With size 15, tapping the action view stores 15 as oldSize, which hides the badge, and
        // opens NotificationActivity.
        prefs("SIZE").edit().putInt("size", 15).commit();
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        View action = toolbarMenu(main).findItem(R.id.notification).getActionView();
        action.performClick();
        assertEquals(15, prefs("SIZE").getInt("oldSize", 0));
        assertEquals(View.GONE, action.findViewById(R.id.noti_size).getVisibility());
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a one-row funcData body where title and table both carry flag and visible is "1", the
     * shape of home_admob's row.
     */
    private static Response<DataModel> homeAdmob(String flag) {
        return Response.success(new Gson().fromJson("{\"funcData\":[{\"title\":\"" + flag + "\",\"table\":\""
                + flag + "\",\"visible\":\"1\"}]}", DataModel.class));
    }

    @Test
    public void adFlagsAreOnOnlyForExactTrue() throws Exception {
        MainActivity main = (MainActivity) AppDriver.launch();
        AppDriver.settle(1000);
        // Both callbacks are called directly with a null Call; only the response body is given to
        // them.
        new IadResponseCallback(main).onResponse(null, homeAdmob("true"));
        // RetrofitCallback is the path that shows the ad frame and puts an AdView in it; idling
        // lets that posted work run.
        new RetrofitCallback(main, 0).onResponse(null, homeAdmob("true"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs("IAD").getBoolean("IADS", false));
        assertEquals(View.VISIBLE, main.binding.adFrame.getVisibility());
        assertTrue(main.binding.adFrame.getChildAt(0) instanceof AdView);

        // A capitalised "True" turns the flag back off: only the exact lower-case "true" turns it
        // on.
        new IadResponseCallback(main).onResponse(null, homeAdmob("True"));
        assertFalse(prefs("IAD").getBoolean("IADS", true));
    }

    @Test
    public void emptyOrIncompleteAdAnswersStopNothing() throws Exception {
        MainActivity main = (MainActivity) AppDriver.launch();
        AppDriver.settle(1000);
        // no row; a row without title or table; a row whose version is not a number
        String[] answers = {"{\"funcData\":[]}", "{\"funcData\":[{\"visible\":\"1\"}]}",
                "{\"funcData\":[{\"title\":\"false\",\"table\":\"false\",\"visible\":\"\"}]}"};
        // Every body goes to both callbacks. None may throw, and afterwards ads stay off, the ad
        // frame stays gone and no update is flagged.
        for (String answer : answers) {
            Response<DataModel> response = Response.success(new Gson().fromJson(answer, DataModel.class));
            new RetrofitCallback(main, 0).onResponse(null, response);
            new IadResponseCallback(main).onResponse(null, response);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs("IAD").getBoolean("IADS", true));
        assertEquals(View.GONE, main.binding.adFrame.getVisibility());
        assertFalse(prefs("UPDATE").getBoolean("AVAILABLE", false));
    }
}
