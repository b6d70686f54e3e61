package parse;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the crash report JSON parsers. */
public class JsonParsers {
    public static final json.JsonEncoder jsonEncoder = new json.JsonEncoder();

    public static Object parseEntry(android.util.JsonReader reader) throws java.io.IOException {
        reader.skipValue();
        return null;
    }

    public static Object parseFrame(android.util.JsonReader reader) throws java.io.IOException {
        reader.skipValue();
        return null;
    }

    public static java.util.List parseArray(android.util.JsonReader reader, ObjectReader element) throws java.io.IOException {
        java.util.List list = new java.util.ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(element.read(reader));
        }
        reader.endArray();
        return list;
    }
}
