package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Adapter that allows a {@link ScheduledFuture} to be used as {@link Cancellable}.
 */
public final class DisposableFutureHandle implements Cancellable {
    public final ScheduledFuture future;

    public DisposableFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing false means a run already in progress is not interrupted. Only pending execution
        // is cancelled.
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + "]";
    }
}
