package androidx.appcompat.widget;

/**
 * Stand-in for the component holder of the store's in-app update library (RetrofitCallback kind 0),
 * also the component container the library copy app/concurrency/ExecutorProvider reads: N provides
 * the update manager.
 */
public class o4_2 {
    public final Object N;

    public o4_2(s8.g_2 module) {
        this.N = new x8.k_2(module);
    }

    public Object b(l9.t_2 qualified) {
        return null;
    }
}
