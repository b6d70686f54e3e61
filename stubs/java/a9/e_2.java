package a9;

/**
 * Stand-in for the store's in-app update library: the success-listener wrapper. Only a successful
 * task would reach the listener; without the store every task fails, so the listener is never called.
 */
public class e_2 {
    public final l7.p_2 executor;
    public final Object listener;

    public e_2(l7.p_2 executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(androidx.emoji2.text.t_2 task) {
    }
}
