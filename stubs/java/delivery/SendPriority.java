package delivery;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the transport Priority. */
public enum SendPriority {
    HIGHEST
}
