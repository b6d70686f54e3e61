/*
 * Converts values to and from bytes or JSON, with the int kind fixed at construction choosing what
 * each method does. apply serialises a report to UTF-8 JSON bytes for kind 6 and a proto message
 * to bytes for every other kind. read parses the object at the reader's position into library
 * info, a thread, a module or a frame. Thread parsing reads its frames through a new instance of
 * kind 4. accept and invoke only pass kind on to their argument.
 */
package codec;

import android.util.Base64;
import android.util.JsonReader;

import app.home.TrendsFragment;

import com.selvivo.sl.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class JsonCodec
implements callback.Listener,
callback.Handler,
parse.ObjectReader,
store.Callback,
tasks.StatusSource,
db.LoadResultListener,
util.Condition,
flow.Action,
flow.Mapper {
	/**
	 * Chooses the branch taken by apply, read, getStatusCode and onLoadResult; accept and invoke
	 * pass it on unchanged.
	 */
	public final int kind;

	public JsonCodec(int kind) {
		super();
		this.kind = kind;
	}

	/**
	 * Passes this instance's kind to the receiver; an argument that is not an event.Receiver
	 * throws ClassCastException.
	 */
	@Override
	public void accept(Object value) {
		((event.Receiver) value).receive(this.kind);
	}

	@Override
	public Object apply(Object value) {
		// Only kind 6 takes the JSON path; every other kind, including kinds used for reading,
		// treats the value as a proto message.
		switch (this.kind) {
			case 6: {
				model.Report report = (model.Report) value;
				// Each getClass call throws NullPointerException on a null reference, so a missing
				// encoder or report fails before anything is written.
				transport.Serializer.INSTANCE.getClass();
				json.JsonEncoder jsonEncoder = parse.JsonParsers.jsonEncoder;
				jsonEncoder.getClass();
				StringWriter writer = new StringWriter();
				try {
					jsonEncoder.encode(report, writer);
				} catch (IOException unused) {
					// writing into memory does not fail
				}
				// Naming UTF-8 keeps the bytes the same whatever the platform's default charset
				// is.
				return writer.toString().getBytes(Charset.forName("UTF-8"));
			}
			default: {
				proto.Message message = (proto.Message) value;
				message.getClass();
				builder.ValueBuilder protoEncoder = data.ProtoEncoders.encoder;
				protoEncoder.getClass();
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				try {
					protoEncoder.encode(message, stream);
				} catch (IOException unused) {
					// writing into memory does not fail
				}
				return stream.toByteArray();
			}
		}
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		// Each branch consumes exactly one JSON value, so the caller's reader stays aligned; kinds
		// outside 0 to 3 all parse a frame.
		switch (this.kind) {
			case 0:
				return parse.JsonParsers.parseEntry(reader);
			case 1: {
				// Keys not listed below are skipped with skipValue, so extra fields in the input
				// do not stop parsing.
				builder.ValueBuilder library = new builder.ValueBuilder(9);
				reader.beginObject();
				while (reader.hasNext()) {
					String key = reader.nextName();
					switch (key) {
						case "libraryName": {
							String libraryName = reader.nextString();
							if (libraryName == null) {
								throw new NullPointerException("Null libraryName");
							}
							library.second = libraryName;
							break;
						}
						case "arch": {
							String arch = reader.nextString();
							if (arch == null) {
								throw new NullPointerException("Null arch");
							}
							library.first = arch;
							break;
						}
						case "buildId": {
							String buildId = reader.nextString();
							if (buildId == null) {
								throw new NullPointerException("Null buildId");
							}
							library.third = buildId;
							break;
						}
						default:
							reader.skipValue();
							break;
					}
				}
				reader.endObject();
				// The object is closed before building, which leaves the reader past the closing
				// brace for the caller.
				return library.buildLibraryInfo();
			}
			case 2: {
				builder.ValueBuilder thread = new builder.ValueBuilder(11);
				reader.beginObject();
				while (reader.hasNext()) {
					String key = reader.nextName();
					switch (key) {
						case "frames":
							// The frames array is parsed element by element by a new codec of kind
							// 4, which reads each element as a frame.
							thread.third = parse.JsonParsers.parseArray(reader, new JsonCodec(4));
							break;
						case "name": {
							String threadName = reader.nextString();
							if (threadName == null) {
								throw new NullPointerException("Null name");
							}
							thread.first = threadName;
							break;
						}
						case "importance":
							thread.second = reader.nextInt();
							break;
						default:
							reader.skipValue();
							break;
					}
				}
				reader.endObject();
				return thread.buildThread();
			}
			case 3: {
				data.ModuleBuilder module = new data.ModuleBuilder(12);
				reader.beginObject();
				while (reader.hasNext()) {
					String key = reader.nextName();
					switch (key) {
						case "name": {
							String moduleName = reader.nextString();
							if (moduleName == null) {
								throw new NullPointerException("Null name");
							}
							module.name = moduleName;
							break;
						}
						case "size":
							module.size = reader.nextLong();
							break;
						case "uuid": {
							// The uuid arrives Base64 encoded; flag 2 is Base64.NO_WRAP, and the
							// decoded bytes are turned into text with the report's charset.
							byte[] bytes = Base64.decode(reader.nextString(), 2);
							module.uuid = new String(bytes, model.Report.CHARSET);
							break;
						}
						case "baseAddress":
							module.baseAddress = reader.nextLong();
							break;
						default:
							reader.skipValue();
							break;
					}
				}
				reader.endObject();
				return module.build();
			}
			case 4:
				return parse.JsonParsers.parseFrame(reader);
			default:
				return parse.JsonParsers.parseFrame(reader);
		}
	}

	@Override
	public boolean isEnabled() {
		// Reads a static value, then returns true in every case, so this condition always passes.
		int state = SplashActivity.state;
		return true;
	}

	@Override
	public void onLoadResult(boolean changed) {
		// Both branches only read a static value and return, so the changed flag has no effect
		// here.
		switch (this.kind) {
			case 10: {
				int state = TrendsFragment.state;
				return;
			}
			default: {
				int state = TrendsFragment.state;
				return;
			}
		}
	}

	@Override
	public Object getStatusCode(tasks.Request request) {
		// Kind 7 gives 403 for every request and all other kinds give -1; the request itself is
		// never read.
		switch (this.kind) {
			case 7: {
				Object registry = data.StatusRegistry.INSTANCE;
				return 403;
			}
			default: {
				Object registry = data.StatusRegistry.INSTANCE;
				return -1;
			}
		}
	}

	/**
	 * Works like accept, but forwards kind to an IndexListener.
	 */
	@Override
	public void invoke(Object o) {
		((IndexListener) o).onIndex(this.kind);
	}
}
