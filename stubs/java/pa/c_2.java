package pa;

/** Stand-in for the store's in-app update library: the component builder. */
public class c_2 {
    public s8.g_2 I;
}
