package data;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: a singleton. */
public class StatusRegistry {
    public static final StatusRegistry INSTANCE = new StatusRegistry();
}
