/*
 * Retrofit callback shared by three hosts, with kind choosing the behaviour. Kind 0 drives a
 * MainActivity's banner ad frame and its update-info request, and kind 1 stores the size of a
 * MainActivity's function list. Any other kind fills a ShortPlayer's pager with the returned
 * items. Each branch casts host to the activity type its kind expects, so kind and host must
 * match. The kind 0 success path reads the first FuncModel twice: its title toggles the ad frame,
 * and its visible field supplies the version code handed to HistoryRefreshListener.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.o4_2;
import androidx.emoji2.text.t_2;

import com.selvivo.sl.MainActivity;
import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.ShortPlayer;

import app.home.adapters.ShortsPagerAdapter;

import l7.o_2;
import l7.p_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitCallback implements Callback {
    public final int kind;
    public final AppCompatActivity host;

    public RetrofitCallback(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        int kind = this.kind;
        AppCompatActivity host = this.host;

        // On failure, kind 0 lays out the frame the same way as an ads-off reply. Kind 1 keeps the
        // previous count and stored size. Every other kind shows a short toast on the ShortPlayer.
        switch (kind) {
            case 0: {
                try {
                    // Sets the bottom margin of binding.fragmentFrame to 0 and keeps the other three
                    // margins.
                    // Exceptions are swallowed so that a different layout-param type cannot crash
                    // the failure path.
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) ((MainActivity) host).binding.fragmentFrame.getLayoutParams();
                    margins.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, 0);
                    ((MainActivity) host).binding.fragmentFrame.setLayoutParams(margins);
                } catch (Exception ignored) {

                }
                return;
            }
            case 1: return;
            default: {
                ShortPlayer player = (ShortPlayer) host;
                Toast.makeText(player, "Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                // An unsuccessful reply, a null body or an empty function list skips both the ad
                // toggle and the version check. In that case the frame margins stay as they were,
                // unlike in onFailure.
                if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null && !((DataModel) response.body()).getFuncData().isEmpty()) {
                    // Only the first FuncModel is read. The whole title must be exactly "true", so
                    // "True", " true" or no title count as off.
                    boolean enabled = "true".equals(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTitle());
                    // A host that is not a MainActivity, or layout params that are not margin
                    // params, throws inside this try. The error is swallowed, and the version
                    // check below still runs.
                    try {
                        if (enabled) {
                            ((MainActivity) this.host).binding.adFrame.setVisibility(View.VISIBLE);
                            ((MainActivity) this.host).binding.adFrame.post(new BannerAdLoader(24, this));
                        } else {
                            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) ((MainActivity) this.host).binding.fragmentFrame.getLayoutParams();
                            margins.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, 0);
                            ((MainActivity) this.host).binding.fragmentFrame.setLayoutParams(margins);
                        }
                    } catch (Exception ignored) {

                    }

                    // The visible field must be integer text. Anything else leaves no version to
                    // compare with, so no update check is made.
                    int versionCode;
                    try {
                        versionCode = Integer.parseInt(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getVisible());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    MainActivity main = (MainActivity) this.host;
                    main.getClass();

                    // Requests the app update info and hands it to the listener below
                    o4_2 updateManagerHolder;
                    // The holder is built once and cached in the static s8.b_2.H. The class lock
                    // stops two replies that arrive together from building two holders. The
                    // application context is used when it is present, and main only when it is
                    // null.
                    synchronized (s8.b_2.class) {
                        if (s8.b_2.H == null) {
                            pa.c_2 builder = new pa.c_2();
                            Context appContext = main.getApplicationContext();
                            s8.g_2 module = new s8.g_2(0, appContext == null ? main : appContext);
                            builder.I = module;
                            s8.b_2.H = new o4_2(module);
                        }
                        updateManagerHolder = s8.b_2.H;
                    }

                    s8.e_2 updateManager = (s8.e_2) ((x8.k_2) updateManagerHolder.N).a();
                    String packageName = updateManager.b.getPackageName();

                    j6.e_2 log = s8.l_2.e;
                    s8.l_2 updateState = updateManager.a;
                    x8.e_2 serviceHandle = updateState.a;
                    t_2 result;

                    // With no service handle no request is sent: the error code -9 is logged and
                    // result is built already holding an error object with that code.
                    if (serviceHandle == null) {
                        log.b("onError(%d)", -9);
                        a9.c_2 error = new a9.c_2(-9, 1);
                        result = new t_2(5);
                        result.k(error);
                    } else {
                        log.d("requestUpdateInfo(%s)", packageName);
                        a9.g_2 tcs = new a9.g_2();
                        // Otherwise the request for this package name goes through serviceHandle,
                        // and result becomes the task held by tcs, the same object passed along
                        // with the request.
                        serviceHandle.b(new s8.j_2(updateState, tcs, packageName, tcs, 0), tcs);
                        result = tcs.a;
                    }

                    // The version code from the reply and the activity go to
                    // HistoryRefreshListener. The listener is then registered on result through
                    // a9.e_2, using the executor from a9.d_2.a.
                    HistoryRefreshListener historyListener = new HistoryRefreshListener(versionCode, main);
                    result.getClass();

                    p_2 executor = a9.d_2.a;
                    ((o_2) result.J).a(new a9.e_2(executor, historyListener));
                    result.l();
                }
                return;
            }
            case 1: {
                AppCompatActivity host = this.host;
                // Unlike kind 0, an empty list is accepted here. For example, 3 entries set count
                // to 3 and write 3 under key size in the SIZE file, and an empty list writes 0.
                if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null) {
                    try {
                        ((MainActivity) host).count = ((DataModel) response.body()).getFuncData().size();
                        SharedPreferences prefs = ((MainActivity) host).getSharedPreferences("SIZE", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("size", ((MainActivity) host).count);
                        editor.apply();
                    } catch (Exception ignored) {

                    }
                }
                return;
            }
            default: {
                // isSuccessful is not checked here. A null body keeps the current items and
                // adapter. A body with null data clears items and leaves the existing adapter in
                // place.
                if (response.body() == null) return;
                ShortPlayer player = (ShortPlayer) this.host;
                player.items.clear();
                if (((DataModel) response.body()).getData() != null) {
                    player.items.addAll(((DataModel) response.body()).getData());

                    try {
                        ((ShortPlayer) this.host).playerAdapter = new ShortsPagerAdapter((ShortPlayer) this.host, ((ShortPlayer) this.host).items);
                        ((ShortPlayer) this.host).binding.pager.setAdapter(((ShortPlayer) this.host).playerAdapter);
                        ((ShortPlayer) this.host).playerAdapter.notifyDataSetChanged();
                    } catch (Exception ignored) {

                    }
                }
                return;
            }
        }
    }
}
