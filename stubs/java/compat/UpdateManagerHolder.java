package compat;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: the locale storage helpers of AppCompatDelegate. */
public class UpdateManagerHolder {
    public static boolean useFrameworkLocales() {
        return android.os.Build.VERSION.SDK_INT >= 33;
    }

    public static String readStoredLocales(android.content.Context context) {
        return "";
    }
}
