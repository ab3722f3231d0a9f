/*
 * Holds Runnables and runs them from the head of the deque when drain is called, stopping once it
 * is empty, paused or disabled.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RunnableQueue {
    public boolean draining;
    public boolean paused;
    public final ArrayDeque queue = new ArrayDeque();
    public boolean enabled = true;

    public final void drain() {
        ArrayDeque arrayDeque = this.queue;
        // A runnable that calls drain again returns here at once; the outer loop then picks up
        // anything that runnable queued.
        if (this.draining) {
            return;
        }
        try {
            this.draining = true;
            while (!arrayDeque.isEmpty() && ((!this.paused && this.enabled) ? 0 : 1) == 0) {
                Runnable runnable = (Runnable) arrayDeque.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            this.draining = false;
        }
    }
}
