package runtime;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the transport runtime's TransportImpl. */
public class TransportClient {
    public TransportTarget destination;
}
