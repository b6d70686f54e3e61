/*
 * Dialog button listener in which kind picks the action. Kinds 0 and 1 treat target as a
 * MainActivity and data as a URL string, and open that URL with an ACTION_VIEW intent. Every other
 * kind treats target as a PermissionResultListener and data as an Activity, and asks the
 * listener's checker to request storage permissions. The casts depend on the constructor getting
 * the pair that matches kind, so a mismatch fails with a ClassCastException on click.
 */
package app.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selvivo.sl.MainActivity;

import app.download.PermissionResultListener;

public final class LinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public LinkClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;

        switch (kind) {
            case 0: {
                MainActivity main = (MainActivity) target;
                String url = (String) data;
                main.getClass();
                // startActivity is not guarded here, so a URL that no app can handle throws
                // ActivityNotFoundException out of onClick.
                main.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            case 1: {
                MainActivity main = (MainActivity) target;
                String url = (String) data;
                main.getClass();
                main.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            default: {
                PermissionResultListener listener = (PermissionResultListener) target;
                Activity activity = (Activity) data;
                listener.checker.requestStoragePermissions(activity);
                return;
            }
        }
    }
}
