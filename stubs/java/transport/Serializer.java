package transport;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the transport serializer. */
public class Serializer {
    public static final Serializer INSTANCE = new Serializer();
}
