package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: ExoPlayerImplInternal. */
public class PlayerInternal {
    /**
     * Delivers nothing here.
     */
    public static void deliverMessage(PendingMessage message) throws PlayerException {
    }
}
