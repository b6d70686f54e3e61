package analytics;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: an analytics collector event. */
public class ExceptionEvent {
    public ExceptionEvent(EventTimeInfo eventTime, Exception error, int kind) {
    }
}
