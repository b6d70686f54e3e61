package x8;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Stand-in for the store's in-app update library: the handle of the bound store service. Made only
 * where a test gives the device a store (s8.l_2.store); it answers each update-info request with the
 * update that store offers.
 */
public class e_2 {
    private final AppUpdateInfo offered;

    public e_2(AppUpdateInfo offered) {
        this.offered = offered;
    }

    public void b(s8.j_2 request, a9.g_2 source) {
        source.a.setResult(offered);
    }
}
