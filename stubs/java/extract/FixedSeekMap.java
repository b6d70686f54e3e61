package extract;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: SeekMap.Unseekable. */
public class FixedSeekMap extends SeekMapping {
    private final long durationUs;

    public FixedSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long durationUs() {
        return durationUs;
    }
}
