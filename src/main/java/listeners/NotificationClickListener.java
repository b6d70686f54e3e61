/*
 * Handles a click on the toolbar's notification view for MainActivity. Only kind 2 does anything.
 * It marks the current notification count as seen, hides the badge and passes the stored menu item
 * to the activity's menu handling.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import com.selvivo.sl.MainActivity;

/**
 * Kind 2 is the click on the toolbar's notification view: the current count becomes the seen
 * count ("oldSize" in the "SIZE" prefs, read for the badge), the badge is hidden and the item is
 * handled like a menu item, which opens the notification list.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object item;

    public NotificationClickListener(Object host, int kind, Object item) {
        this.host = host;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 2 returns at once. For kind 2, host must be a MainActivity and item
        // a MenuItem, or the casts throw ClassCastException.
        switch (kind) {
            case 2: {
                MainActivity activity = (MainActivity) host;
                SharedPreferences prefs = activity.getSharedPreferences("SIZE", Context.MODE_PRIVATE);
                // If "size" was never written, 0 is stored as "oldSize". apply() writes in the
                // background, and the in-memory value is updated at once.
                prefs.edit().putInt("oldSize", prefs.getInt("size", 0)).apply();
                // The badge field may still be null, for example before the menu is built, so the
                // click must not depend on it.
                if (activity.notificationBadge != null) {
                    activity.notificationBadge.setVisibility(View.GONE);
                }
                // The menu handler gets the same item it would get from a menu tap, so the click
                // takes the same path as choosing the item.
                activity.onOptionsItemSelected((MenuItem) item);
                return;
            }
            default:
                return;
        }
    }
}
