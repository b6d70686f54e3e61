/*
 * Each task is wrapped in a kind-0 DispatchRunnable that calls runNext when it finishes, so the
 * delegate holds at most one wrapper at a time. The field active marks the running wrapper, and
 * execute starts a task directly only while active is null.
 */
package app.work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the delegate executor.
 */
public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final Object lock = new Object();
    public final ArrayDeque queue;
    public Runnable active;

    public SerialExecutor(ConfigurableExecutor executor) {
        this.delegate = executor;
        this.queue = new ArrayDeque();
    }

    public final void runNext() {
        synchronized (this.lock) {
            // On an empty queue, active becomes null, which lets the next execute call start its
            // task immediately.
            this.active = (Runnable) this.queue.poll();
            Runnable next = this.active;
            if (next != null) {
                this.delegate.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.queue.add(new DispatchRunnable(this, 0, runnable));
            if (this.active == null) {
                this.runNext();
            }
        }
    }
}
