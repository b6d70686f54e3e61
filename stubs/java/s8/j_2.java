package s8;

/** Stand-in for the store's in-app update library: the update-info request sent to the store service. */
public class j_2 {
    public j_2(l_2 service, a9.g_2 source, String packageName, a9.g_2 result, int kind) {
    }
}
