package app.work;

/** Stand-in for a library internal used by the library copy app/work/LocalesSyncTask: AppCompatDelegateImpl. */
public class DelegateImpl {
    public android.content.Context context;
}
