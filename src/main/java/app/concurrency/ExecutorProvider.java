/*
 * Provides four shared instances, each tagged with an integer kind, that turn an o4_2 into an l0_2
 * wrapped around the Executor returned by c.b. The lookup key is a t_2 that pairs a qualifier
 * class with Executor.class. The interface method l just forwards to createDispatcher, so the kind
 * fixed at construction decides which qualifier is used.
 */
package app.concurrency;

import androidx.appcompat.widget.o4_2;

import ic.l0_2;

import java.util.concurrent.Executor;

import k9.b_2;
import k9.c_2;
import k9.d_2;

import l9.e_2;
import l9.t_2;

public final class ExecutorProvider implements e_2 {

    private static final int BLOCKING_EXECUTOR = 0;
    private static final int LIGHTWEIGHT_EXECUTOR = 1;
    private static final int BACKGROUND_EXECUTOR = 2;
    private static final int UI_EXECUTOR = 3;

    public static final ExecutorProvider BLOCKING = new ExecutorProvider(BLOCKING_EXECUTOR);

    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(LIGHTWEIGHT_EXECUTOR);

    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(BACKGROUND_EXECUTOR);

    public static final ExecutorProvider UI = new ExecutorProvider(UI_EXECUTOR);

    public final int kind;
    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    // Wraps the executor registered under the qualifier that matches this kind
    public l0_2 createDispatcher(o4_2 c) {
        return switch (kind) {
            case BLOCKING_EXECUTOR ->
                    new l0_2((Executor) c.b(new t_2(k9.a_2.class, Executor.class)));
            case LIGHTWEIGHT_EXECUTOR ->
                    new l0_2((Executor) c.b(new t_2(c_2.class, Executor.class)));
            case BACKGROUND_EXECUTOR ->
                    new l0_2((Executor) c.b(new t_2(b_2.class, Executor.class)));
            // Kind 3 lands here, and so does any other int passed to the public constructor, so an
            // unknown kind quietly uses the d_2 qualifier.
            default ->
                    new l0_2((Executor) c.b(new t_2(d_2.class, Executor.class)));
        };
    }

    @Override
    public Object l(o4_2 c) {
        return createDispatcher(c);
    }
}
