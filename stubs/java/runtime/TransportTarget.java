package runtime;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the transport runtime's TransportContext. */
public class TransportTarget {
    public TransportTarget withPriority(delivery.SendPriority priority) {
        return this;
    }
}
