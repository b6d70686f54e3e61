/*
 * Runs each command according to a fixed mode: 0 starts a new thread, 2 posts it to the shared
 * task runner, and 3 or any other value runs it inline on the calling thread.
 */
package app.work;

import java.util.concurrent.Executor;

public final class ConfigurableExecutor implements Executor {
    public final int mode;

    public ConfigurableExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch(mode) {
            case 0:
                new Thread(command).start();
                break;
            case 2:
                worker.SharedTaskRunner.getInstance().post(command);
                break;
            case 3:
            default:
                command.run();
                break;
        }
    }
}
