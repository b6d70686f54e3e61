package s8;

import android.content.Context;

/** Stand-in for the store's in-app update library: the update manager. */
public class e_2 {
    public final l_2 a;
    public final Context b;

    public e_2(l_2 service, Context context) {
        this.a = service;
        this.b = context;
    }
}
