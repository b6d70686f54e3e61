package tasks;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: a request type. */
public class Request {
}
