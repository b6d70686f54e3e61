/*
 * Handles the reply of a Retrofit call in which the table field of the first FuncModel decides
 * whether ads are enabled. The flag is saved as the boolean IADS in the private preferences file
 * IAD, and the activity's secondaryPrefs is pointed at that file. Only when the flag is enabled
 * does it also run ViewUtils.init on the activity.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivo.sl.MainActivity;
import com.selvivo.sl.Models.DataModel;
import com.selvivo.sl.Models.FuncModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ViewUtils;

public final class IadResponseCallback implements Callback {
    public final MainActivity activity;

    public IadResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, so a network error keeps whatever IADS value was stored before.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null && ((DataModel) response.body()).getFuncData() != null && !((DataModel) response.body()).getFuncData().isEmpty()) {
            // Only the exact text "true" enables ads. Any other value, or none, stores false, and
            // an empty list changes nothing.
            boolean enabled = "true".equals(((FuncModel) ((DataModel) response.body()).getFuncData().get(0)).getTable());
            MainActivity activity = this.activity;
            if (enabled) {
                activity.secondaryPrefs = activity.getSharedPreferences("IAD", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.secondaryPrefs.edit();
                editor.putBoolean("IADS", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so ViewUtils.init and any later read of IAD see the new value right
                // away.
                editor.apply();
                ViewUtils.init(activity);
            } else {
                activity.secondaryPrefs = activity.getSharedPreferences("IAD", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activity.secondaryPrefs.edit();
                editor.putBoolean("IADS", false);
                editor.apply();
            }
        }
    }
}
