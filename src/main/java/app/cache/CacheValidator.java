/*
 * Provides one shared validator over the ServiceLocator singleton that checks a cache entry's
 * token expiry, in seconds, against the current clock.
 */
package app.cache;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.services.ServiceLocator;
import app.store.CacheEntry;

public final class CacheValidator {
    public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static CacheValidator instance;

    public final ServiceLocator cache;

    public CacheValidator(ServiceLocator cache) {
        this.cache = cache;
    }

    /**
     * Builds the locator, then the validator, only on the first call; every later call returns
     * that same validator.
     */
    public static CacheValidator getInstance() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator(23);
        }
        ServiceLocator locator = ServiceLocator.instance;
        if (instance == null) {
            instance = new CacheValidator(locator);
        }
        return instance;
    }

    // True when the entry has no token or the token runs out within the next hour.
    public boolean isFresh(CacheEntry entry) {
        if (TextUtils.isEmpty(entry.token)) return true;
        // Example: created at 1000 with 3600 to run gives 4600; at now 2000 the limit is 5600, so
        // true; at now 900 the limit is 4500, so false.
        return entry.createdAtSeconds + entry.expiresInSeconds < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + HOUR_IN_SECONDS;
    }

}
