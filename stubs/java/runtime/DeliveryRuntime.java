package runtime;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the transport runtime and its uploader. */
public class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();
    public final DeliveryRuntime uploader = this;

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }

    public void upload(TransportTarget target, int attempt) {
    }
}
