package sb;

/** Stand-in for a library internal used by the library copy app/crashhandler/PreHandlerExceptionHandler: CoroutineContext. */
public interface h_2 {
}
