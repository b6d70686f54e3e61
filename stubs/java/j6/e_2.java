package j6;

import android.util.Log;

/** Stand-in for the store's in-app update library: its logger, writing to android.util.Log. */
public class e_2 {
    private final String tag;

    public e_2(String tag) {
        this.tag = tag;
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public void d(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
