/*
 * Shows a short toast with the version name given at construction. The click does the same thing
 * for every kind.
 */
package app.version;

import android.view.View;
import android.widget.Toast;

/**
 * Click on the settings screen's app-version row: shows the version name.
 */
public final class VersionClickListener implements View.OnClickListener {
    public final int kind;
    public final String versionName;

    public VersionClickListener(int kind, String versionName) {
        this.kind = kind;
        this.versionName = versionName;
    }

    @Override
    public final void onClick(View view) {
        // The toast uses the clicked view's context. A null name shows as "Version null".
        Toast.makeText(view.getContext(), "Version " + versionName, Toast.LENGTH_SHORT).show();
    }
}
