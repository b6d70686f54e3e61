/*
 * send discards events; event times are blank.
 */
package analytics;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's DefaultAnalyticsCollector. */
public class EventCollector {
    public EventTimeInfo createEventTime() {
        return new EventTimeInfo();
    }

    public void send(EventTimeInfo eventTime, int eventFlag, Object event) {
    }
}
