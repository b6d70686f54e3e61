/*
 * Opens one named screen of the app and saves its image and visible texts for the run.sh start
 * command. The screen name comes from the "screen" system property, defaulting to "main". The app
 * is reached the way a user would reach it: a tab, a bottom-navigation item, an options item, a
 * list click or the options popup. After each activity start, AppDriver.next swaps in the new
 * activity, so the later steps and the saved output use it. The run then settles and passes the
 * final activity to save, which draws its decor view to PNG and walks the view tree for texts.
 */
package com.selvivo.sl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * Runner of the start command (bash run.sh [screen]), not a test: starts the app from its launcher
 * activity on the Robolectric host, goes to the named screen the way a user does, lets the API
 * answers arrive, and saves target/screen.png and target/screen.txt (the texts on screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        AppDriver.start();
        Activity screen = AppDriver.launch();
        // Lets the launcher activity load its first data before any navigation touches its views.
        AppDriver.settle(3000);
        // Names outside the listed cases fall into the default branch.
        String name = System.getProperty("screen", "main");
        switch (name) {
            case "main":
                break;
            case "latest":
                ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.homeTabLayout)).getTabAt(1).select();
                break;
            case "trending":
            case "daily":
            case "sad":
            case "categories":
                BottomNavigationView nav = screen.findViewById(R.id.navView);
                // The menu item id is looked up by name at runtime: "categories" becomes
                // "categoryFragment" and "daily" becomes "dailyFragment"; getIdentifier returns 0
                // when no such id exists.
                nav.setSelectedItemId(screen.getResources().getIdentifier(
                        (name.equals("categories") ? "category" : name) + "Fragment", "id", screen.getPackageName()));
                break;
            case "shorts":
            case "notifications":
                // The activity's own options handler starts the next activity, and next then makes
                // that activity the current screen.
                screen.onOptionsItemSelected(new RoboMenuItem(name.equals("shorts") ? R.id.shortVideo : R.id.notification));
                screen = AppDriver.next(screen);
                break;
            case "category":
            case "player":
                screen.findViewById(R.id.moreTrending).performClick();
                screen = AppDriver.next(screen);
                if (name.equals("player")) {
                    // Gives the category list time to fill; if row 0 has no view holder yet, the
                    // lookup returns null and the run stops with an exception.
                    AppDriver.settle(2000);
                    RecyclerView list = screen.findViewById(R.id.categoryViewers);
                    list.findViewHolderForAdapterPosition(0).itemView.performClick();
                    screen = AppDriver.next(screen);
                }
                break;
            default:
                // downloads, history, settings and privacy start from the options popup
                screen.onOptionsItemSelected(new RoboMenuItem(0));
                // The popup dialog fragment must be added before the tag lookup, or
                // findFragmentByTag returns null.
                AppDriver.settle(200);
                Dialog popup = ((DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                        .findFragmentByTag("CONTEXT_MENU")).getDialog();
                int item = name.equals("downloads") ? R.id.popup_downloads
                        : name.equals("history") ? R.id.popup_history : R.id.popup_setting;
                popup.findViewById(item).performClick();
                screen = AppDriver.next(screen);
                if (name.equals("privacy")) {
                    // Privacy is reached from the settings screen, so it needs one more start.
                    screen.findViewById(R.id.privacyPage).performClick();
                    screen = AppDriver.next(screen);
                }
        }
        // Gives the API answers time to reach the final screen before it is captured.
        AppDriver.settle(3000);
        save(screen);
    }

    /**
     * Draws the decor view at its laid-out size; Bitmap.createBitmap throws if the width or height
     * is 0, so the window must have been laid out by now.
     */
    private static void save(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/screen.txt", StandardCharsets.UTF_8)) {
            out.println("screen: " + screen.getClass().getSimpleName() + ", title: " + screen.getTitle());
            texts(root, out);
        }
    }

    /**
     * Walks the view tree depth-first in child order and prints each non-empty TextView text on
     * its own line. A view that is not shown or has no visible area is skipped together with its
     * whole subtree. For example, a visible layout holding a title and then a subtitle prints two
     * lines in that order.
     */
    private static void texts(View view, PrintWriter out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
