// Stand-in for the library executors that the decompiled code merged into one class named
// ExecutorGroup, its kind choosing the executor; unnamed.TaskDispatcher uses kind 3, which runs each
// task at once on the calling thread.
package unnamed;

public final class ExecutorGroup implements java.util.concurrent.Executor {

    public final int kind;

    public ExecutorGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
