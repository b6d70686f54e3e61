package x8;

/**
 * Stand-in for the store's in-app update library: the handle of the bound store service. Never made
 * here, as this device has no store.
 */
public class e_2 {
    public void b(s8.j_2 request, a9.g_2 source) {
    }
}
