// Stand-in for WorkManager's SettableFuture as the decompiled code names it (ResultFuture): the
// future a worker's result (whether to reschedule) arrives in. The served work-runtime runs its own
// processor, so nothing in the app creates one.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture implements java.util.concurrent.Future<Object> {

    public final CompletableFuture<Boolean> future = new CompletableFuture<>();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
        return future.get(timeout, unit);
    }
}
