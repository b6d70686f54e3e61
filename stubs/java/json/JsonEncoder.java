package json;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the JSON DataEncoder. */
public class JsonEncoder {
    public void encode(Object value, java.io.Writer writer) throws java.io.IOException {
        writer.write(String.valueOf(value));
    }
}
