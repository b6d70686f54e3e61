package util;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's Log. */
public class Logs {
    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
