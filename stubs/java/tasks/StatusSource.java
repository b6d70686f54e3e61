package tasks;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: a lambda interface. */
public interface StatusSource {
    Object getStatusCode(Request request);
}
