/*
 * The kind argument is ignored.
 */
package a9;

/** Stand-in for the store's in-app update library: InstallException (-9: the store is not installed). */
public class c_2 extends Exception {
    public final int a;

    public c_2(int errorCode, int kind) {
        super("Install Error(" + errorCode + ")");
        this.a = errorCode;
    }
}
