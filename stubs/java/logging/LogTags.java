package logging;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the transport runtime's Logging. */
public class LogTags {
    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
