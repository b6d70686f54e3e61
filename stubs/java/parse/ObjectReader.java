package parse;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the crash report ObjectParser. */
public interface ObjectReader {
    Object read(android.util.JsonReader reader) throws java.io.IOException;
}
