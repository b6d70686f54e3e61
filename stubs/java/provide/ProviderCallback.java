package provide;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: Deferred.DeferredHandler. */
public interface ProviderCallback {
    void onProvided(ValueProvider provider);
}
