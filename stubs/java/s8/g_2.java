package s8;

import android.content.Context;

/** Stand-in for the store's in-app update library: the module holding the context. */
public class g_2 {
    public final Context a;

    public g_2(int kind, Context context) {
        this.a = context;
    }
}
