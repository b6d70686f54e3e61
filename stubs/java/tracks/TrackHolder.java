package tracks;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a player-internal holder. */
public class TrackHolder {
    public Object value;
}
