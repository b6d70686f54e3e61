package x8;

/** Stand-in for the store's in-app update library: the provider that makes the update manager once. */
public class k_2 {
    private final s8.g_2 module;
    private Object instance;

    public k_2(s8.g_2 module) {
        this.module = module;
    }

    public synchronized Object a() {
        if (instance == null) {
            instance = new s8.e_2(new s8.l_2(), module.a);
        }
        return instance;
    }
}
