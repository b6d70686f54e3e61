package app.store;

/** Stand-in for a library internal used by the library copy app/cache/CacheValidator: PersistedInstallationEntry. */
public class CacheEntry {
    public String token;
    public long createdAtSeconds;
    public long expiresInSeconds;
}
