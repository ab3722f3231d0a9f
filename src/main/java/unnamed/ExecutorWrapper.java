/*
 * Executor that forwards work according to mode: mode 0 wraps each runnable in a RunnableWrapper
 * and hands it to another Executor, while any other mode posts the runnable unchanged to a
 * HandlerExecutor's handler.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final int mode;
    public final Object target;

    public ExecutorWrapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((Executor) this.target).execute(new RunnableWrapper(runnable, 1));
                return;
            default:
                ((HandlerExecutor) this.target).handler.post(runnable);
                return;
        }
    }
}
