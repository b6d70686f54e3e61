package proto;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: a proto message. */
public class Message {
}
