package app.work;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: AppCompatDelegate's API 24 locale parsing. */
public class LocaleListParser {
    public static android.os.LocaleList fromTags(String tags) {
        return android.os.LocaleList.forLanguageTags(tags);
    }
}
