package app.work;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: AppCompatDelegate's API 33 locale calls. */
public class LocaleServiceAccess {
    public static android.os.LocaleList getLocales(Object localeManager) {
        return ((android.app.LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setLocales(Object localeManager, android.os.LocaleList locales) {
        ((android.app.LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
