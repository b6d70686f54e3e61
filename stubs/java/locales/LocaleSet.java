package locales;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: LocaleListCompat. */
public class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocaleSet(android.os.LocaleList.getEmptyLocaleList()));
    public final PlatformLocaleSet impl;

    public LocaleSet(PlatformLocaleSet impl) {
        this.impl = impl;
    }
}
