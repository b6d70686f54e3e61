package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's playlist timeline. */
public class CompositeTimeline extends MediaTimeline {
    public MediaTimeline[] timelines = new MediaTimeline[0];
}
