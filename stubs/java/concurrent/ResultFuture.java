package concurrent;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a resolvable future. */
public class ResultFuture {
    public static int instanceSerial;
}
