package locales;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: LocaleListCompat's platform wrapper. */
public class PlatformLocaleSet {
    private final android.os.LocaleList list;

    public PlatformLocaleSet(android.os.LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
