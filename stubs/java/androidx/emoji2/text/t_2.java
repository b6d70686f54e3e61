package androidx.emoji2.text;

/** Stand-in for the store's in-app update library: a task, the result of the update-info request. */
public class t_2 {
    public final l7.o_2 J = new l7.o_2();
    public boolean complete;
    public Exception error;
    public Object result;

    public t_2(int kind) {
    }

    /** Fails the task and tells the listeners queued so far. */
    public void k(Exception error) {
        synchronized (this) {
            this.complete = true;
            this.error = error;
        }
        J.b(this);
    }

    /** Completes the task with its result and tells the listeners queued so far. */
    public void setResult(Object result) {
        synchronized (this) {
            this.complete = true;
            this.result = result;
        }
        J.b(this);
    }

    /** Tells the queued listeners once the task is complete. */
    public void l() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        J.b(this);
    }
}
