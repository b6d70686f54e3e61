package analytics;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: an analytics collector event. */
public class TextEvent {
    public TextEvent(EventTimeInfo eventTime, String value, int kind) {
    }
}
