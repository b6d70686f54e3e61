package flow;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: the transport Transformer. */
public interface Mapper {
    Object apply(Object value);
}
