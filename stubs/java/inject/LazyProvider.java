package inject;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a component OptionalProvider. */
public class LazyProvider {
    public static final Object NOT_PROVIDED = new Object();
    public volatile Object delegate = NOT_PROVIDED;
    public provide.ProviderCallback pendingCallback = provider -> { };
}
