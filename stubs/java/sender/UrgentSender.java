package sender;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the crash report queue. */
public class UrgentSender {
    public runtime.TransportClient transport;
}
