package app.work;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: the statics of AppCompatDelegate. */
public class BaseDelegate {
    public static final java.util.List activeDelegates = new java.util.ArrayList();
    public static locales.LocaleSet requestedLocales;
    public static boolean localesSynced;
}
