package media;

import com.google.android.gms.internal.ads.mj1;

import datasource.Chunk;
import datasource.Output;
import datasource.OutputFactory;

import seek.SeekPointBuilder;

public final class BufferedSource implements OutputFactory
{
	public Cache source;
	public OutputFactory nextSource;
	public int position;
	public final mj1 lock = new mj1();

	@Override
	public final Output createOutput() {
		final OutputFactory next = this.nextSource;
		CacheSink sink = null;
		final Output output;
		// Without a next factory the output stays null, no CacheSink is made, and Result receives
		// null for both.
		if (next != null) {
			output = next.createOutput();
		} else {
			output = null;
		}
		final int position = this.position;
		final Cache source = this.source;
		// A null source fails here, before any Result is built.
		source.getClass();
		if (output != null) {
			final SeekPointBuilder builder = new SeekPointBuilder(2);
			builder.target = source;
			// Limit and buffer size are the builder's own values.
			long limit = builder.limit;
			int bufferSize = builder.bufferSize;
			sink = new CacheSink(source, limit, bufferSize);
		}
		this.lock.getClass();
		Chunk chunk = new Chunk();
		return new Result(source, output, chunk, sink, position);
	}
}
