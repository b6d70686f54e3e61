package sb;

/** Stand-in for a library internal used by the library copy app/crashhandler/PreHandlerExceptionHandler: AbstractCoroutineContextElement. */
public abstract class a_2 {
    public final Object key;

    public a_2(Object key) {
        this.key = key;
    }
}
