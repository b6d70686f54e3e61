package util;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's Util.SDK_INT. */
public class Platform {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
