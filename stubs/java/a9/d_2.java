/*
 * One shared executor instance.
 */
package a9;

/** Stand-in for the store's in-app update library: its task executors. */
public class d_2 {
    public static final l7.p_2 a = new l7.p_2();
}
