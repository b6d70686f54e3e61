package data;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the proto encoder holder. */
public class ProtoEncoders {
    public static final builder.ValueBuilder encoder = new builder.ValueBuilder(0);
}
