package events;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a player listener event. */
public class EventInvoker implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public EventInvoker(int kind, Object value) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
