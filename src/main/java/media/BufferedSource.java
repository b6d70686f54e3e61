/*
 * Builds ExoPlayer CacheDataSource instances that read cached data from disk through a file
 * source. When an upstream factory is set, they also fetch from it and write what they fetch into
 * the same cache.
 */
package media;

import com.google.android.exoplayer2.upstream.DataSource;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class BufferedSource implements DataSource.Factory
{
	/**
	 * Must be set before createDataSource is called; the getClass check throws
	 * NullPointerException while it is null.
	 */
	public Cache source;
		public DataSource.Factory nextSource;
	public int position;
		public final FileDataSource.Factory lock = new FileDataSource.Factory();

	@Override
		public final DataSource createDataSource() {
			final DataSource.Factory next = this.nextSource;
			CacheDataSink sink = null;
			final DataSource output;
		if (next != null) {
				output = next.createDataSource();
		} else {
			output = null;
		}
		// Passed to CacheDataSource as its flags argument.
		final int position = this.position;
		final Cache source = this.source;
		source.getClass();
		// With no upstream no sink is created, so the source can only serve what the cache already
		// holds.
		if (output != null) {
				final CacheDataSink.Factory builder = new CacheDataSink.Factory();
				builder.setCache(source);
				sink = (CacheDataSink) builder.createDataSink();
		}
		this.lock.getClass();
			DataSource chunk = this.lock.createDataSource();
			return new CacheDataSource(source, output, chunk, sink, position, null);
	}
}
