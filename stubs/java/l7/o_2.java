package l7;

import java.util.ArrayDeque;

/** Stand-in for the store's in-app update library: a task's queue of listeners. */
public class o_2 {
    private final ArrayDeque<a9.e_2> queue = new ArrayDeque<>();

    public synchronized void a(a9.e_2 listener) {
        queue.add(listener);
    }

    public void b(androidx.emoji2.text.t_2 task) {
        while (true) {
            a9.e_2 listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
