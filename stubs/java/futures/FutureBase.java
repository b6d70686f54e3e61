package futures;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the resolvable future's internals. */
public class FutureBase {
    public static final Object NULL_VALUE = new Object();
    public static final FutureBase ATOMIC = new FutureBase();

    public boolean casValue(Object future, Object expect, Object update) {
        return false;
    }

    public static void complete(Object future) {
    }
}
