/*
 * On Android 13 (API 33) and later, syncs the app locales while the locale metadata holder
 * component is not yet enabled. It takes the current app locales either from the framework locale
 * service of the first live delegate or from the stored requested locales, and when those are
 * empty it applies the locales stored for the app through the locale service. It then enables the
 * component with DONT_KILL_APP, so later runs skip this work. On every normal exit, including
 * older versions, localesSynced is set to true.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

public final class LocalesSyncTask implements Runnable {
    public final Context context;

    public LocalesSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33) {
            ComponentName component = new ComponentName(this.context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is COMPONENT_ENABLED_STATE_ENABLED, so the sync runs while the component is in its
            // default or disabled state.
            if (this.context.getPackageManager().getComponentEnabledSetting(component) != 1) {
                locales.LocaleSet appLocales;
                if (compat.UpdateManagerHolder.useFrameworkLocales()) {
                    Object service = null;
                    // Only the first live delegate that has a context is asked for the locale service.
                    for (Object ref : BaseDelegate.activeDelegates) {
                        DelegateImpl att = (DelegateImpl) ((WeakReference) ref).get();
                        if (att == null) continue;
                        Context ctx = att.context;
                        if (ctx == null) continue;
                        service = ctx.getSystemService("locale");
                        break;
                    }

                    if (service != null) {
                        LocaleList localeList = LocaleServiceAccess.getLocales(service);
                        appLocales = new locales.LocaleSet(new locales.PlatformLocaleSet(localeList));
                    } else {
                        appLocales = locales.LocaleSet.EMPTY;
                    }
                } else {
                    appLocales = BaseDelegate.requestedLocales;
                    if (appLocales == null) {
                        appLocales = locales.LocaleSet.EMPTY;
                    }
                }

                // Stored locales are written only when no app locales are set, so locales already
                // in place are never overwritten.
                if (appLocales.impl.isEmpty()) {
                    String language = compat.UpdateManagerHolder.readStoredLocales(this.context);
                    Object lmService = this.context.getSystemService("locale");
                    if (lmService != null) {
                        LocaleServiceAccess.setLocales(lmService, LocaleListParser.fromTags(language));
                    }
                }
                this.context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
            }
        }
        BaseDelegate.localesSynced = true;
    }
}
