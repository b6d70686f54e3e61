/*
 * Checks the task under its lock; reads its result later, on the executor.
 */
package a9;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for the store's in-app update library: the success-listener wrapper. Only a task
 * completed with a result reaches the listener, on the executor's thread; a failed task (no store:
 * error -9) reaches nothing.
 */
public class e_2 {
    public final l7.p_2 executor;
    public final Object listener;

    public e_2(l7.p_2 executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void a(androidx.emoji2.text.t_2 task) {
        synchronized (task) {
            if (!task.complete || task.error != null) {
                return;
            }
        }
        executor.execute(() -> ((OnSuccessListener<Object>) listener).onSuccess(task.result));
    }
}
