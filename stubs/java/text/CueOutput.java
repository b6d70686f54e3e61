package text;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's TextRenderer output. */
public class CueOutput {
    public static void dispatch(CueOutput output, java.util.List cues) {
    }
}
