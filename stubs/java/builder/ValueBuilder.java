package builder;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the crash report builders and proto encoder. */
public class ValueBuilder {
    public Object first;
    public Object second;
    public Object third;

    public ValueBuilder(int kind) {
    }

    public Object buildLibraryInfo() {
        return this;
    }

    public Object buildThread() {
        return this;
    }

    /**
     * Writes nothing to out, unlike a real encoder.
     */
    public void encode(Object message, java.io.OutputStream out) throws java.io.IOException {
    }
}
