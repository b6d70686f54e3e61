package codec;

/** Stand-in for a library internal used by the library copy codec/JsonCodec: a lambda interface. */
public interface IndexListener {
    void onIndex(int index);
}
