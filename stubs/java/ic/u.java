package ic;

/** Stand-in for a library internal used by the library copy app/crashhandler/PreHandlerExceptionHandler: CoroutineExceptionHandler. */
public interface u {
    void H(sb.h_2 context, Throwable exception) throws Exception;
}
