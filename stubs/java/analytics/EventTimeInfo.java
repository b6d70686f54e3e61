package analytics;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: AnalyticsListener.EventTime. */
public class EventTimeInfo {
}
