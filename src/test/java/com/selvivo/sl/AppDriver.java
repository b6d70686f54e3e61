/*
 * Robolectric tests use these helpers to run the app against a local API server. start() brings up
 * the server on the port of RetrofitInstance.apiUrl and registers Picasso's provider. launch, next
 * and open create activities the way the system would. settle and settleUntil pump the main looper
 * so that network replies and image loads are handled. The server process is shared by every test
 * in the JVM and is stopped only at JVM exit. closeAll is meant to run after each test.
 */
package com.selvivo.sl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selvivo.sl.db.RetrofitInstance;
import com.squareup.picasso.PicassoProvider;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;

/**
 * Test support: starts the stand-in API server of stubs/server where the app's API setting points,
 * starts the app the way the launcher does, and runs the main looper while replies arrive.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Prepares the host: the API server, and the library content provider that a device's merged
     * manifest would start (Robolectric starts none), so that Picasso has its context.
     */
    public static void start() throws Exception {
        startServer();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.selvivo.sl.com.squareup.picasso");
    }

    /** Starts the server once per test run, unless something already answers on its port. */
    public static synchronized void startServer() throws Exception {
        // The port comes from the current apiUrl. A test that later points apiUrl at another port
        // does not affect a server that is already running.
        int port = URI.create(RetrofitInstance.apiUrl).getPort();
        // A server left running by an earlier test in this JVM is reused. Being synchronized keeps
        // two callers from starting two servers.
        if (answers(port)) {
            return;
        }
        // This runs the same Java as the test JVM. Giving a .java file as the main argument runs
        // it straight from source, with the relative path taken from the working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The output is discarded so that a full pipe buffer cannot block the server process.
        Process server = new ProcessBuilder(java, "stubs/server/ApiServer.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // This polls for up to 400 × 50 ms, about 20 s. If the server never answers, the method
        // still returns without an error, and the first request fails later.
        for (int i = 0; i < 400 && !answers(port); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean answers(int port) {
        // Any successful TCP connect counts as an answer. The socket is closed at once.
        try (Socket ignored = new Socket("localhost", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper for the given time, so network replies and image loads are handled. */
    public static void settle(long millis) throws InterruptedException {
        // The loop runs at least once, so settle(0) still idles the looper. The final idle handles
        // messages posted during the last sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from the manifest's launcher intent and opens the screen the splash starts. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent opens the splash activity. The activity under test is the one the
        // splash started while it was being created.
        Activity splash = open(launcher);
        return next(splash);
    }

    /** Builds, starts and shows the activity that the given activity started last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        // The call takes the most recent intent started by the given activity. If none is pending,
        // the test fails with the activity's name.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(intent);
    }

    /**
     * Creates the activity for the intent and, as the system does, shows it unless it finished while
     * it was being created; then it is destroyed at once.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class is loaded from the intent's component name, so the intent must be
        // explicit.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // An activity that finished in onCreate, such as a splash that hands off, is destroyed
        // without being shown. It is still returned, so its started intents can be read.
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** Runs the main looper until done holds or the time is up (background work, downloads). */
    public static void settleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // done is checked before each 50 ms settle. When time runs out, the method returns
        // quietly, and the caller's assertion reports the failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(50);
        }
    }

    /** The activity now resumed: after a recreation (a night-mode change), the new instance. */
    public static Activity resumed() {
        // This throws NoSuchElementException if no activity is resumed. With several resumed, the
        // first the registry lists is returned.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
    }

    /**
     * Destroys the activities a test left alive, as the end of its process would; otherwise a later
     * test's night-mode change recreates them on a looper that is gone.
     */
    public static void closeAll() {
        // All non-destroyed stages are covered, so activities stopped or paused by later launches
        // are also destroyed.
        for (Stage stage : new Stage[] {Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED}) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
    }
}
