package strictmode;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: FragmentStrictMode. */
public class StrictChecks {
    public static ViolationPolicy currentPolicy = new ViolationPolicy();
}
