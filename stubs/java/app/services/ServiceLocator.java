package app.services;

/** Stand-in for a library internal used by the library copy app/cache/CacheValidator: the installations clock holder. */
public class ServiceLocator {
    public static ServiceLocator instance;

    public ServiceLocator(int kind) {
    }
}
