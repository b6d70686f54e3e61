package inject;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a component LazySet. */
public class LazySet {
    public java.util.Set values;
    public final java.util.Set providers = new java.util.HashSet();
}
