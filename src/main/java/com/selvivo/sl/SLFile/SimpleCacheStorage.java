/*
 * Application subclass whose onCreate runs before any activity. It fills the static API settings
 * before the first request and creates one shared video cache per process.
 */
package com.selvivo.sl.SLFile;

import android.app.Application;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.selvivo.sl.R;
import com.selvivo.sl.db.RetrofitInstance;

import java.io.File;

/**
 * The application: points the API client at the configured server and holds the video cache that
 * the player reads through media.BufferedSource.
 */
public class SimpleCacheStorage extends Application {
    public SimpleCache cache;

    @Override
    public void onCreate() {
        super.onCreate();
        // Note that the token is stored in the field named baseUrl.
        RetrofitInstance.apiUrl = getString(R.string.api_url);
        RetrofitInstance.baseUrl = getString(R.string.api_token);
        File folder = new File(getCacheDir(), "media");
        // Evicts least-recently-used data beyond 100 × 1024 × 1024 = 104,857,600 bytes. ExoPlayer
        // allows only one SimpleCache per folder, so this must stay the only instance over
        // "media".
        cache = new SimpleCache(folder, new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                new StandaloneDatabaseProvider(this));
    }
}
