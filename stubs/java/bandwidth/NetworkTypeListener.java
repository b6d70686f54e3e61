package bandwidth;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: NetworkTypeObserver.Listener. */
public interface NetworkTypeListener {
    void onTypeChanged(int networkType);
}
