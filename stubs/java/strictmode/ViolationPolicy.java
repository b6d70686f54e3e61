package strictmode;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the fragment strict-mode Policy. */
public class ViolationPolicy {
}
