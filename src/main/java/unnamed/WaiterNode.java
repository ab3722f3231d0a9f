/*
 * Link in a chain of waiting threads: each node built with no arguments records its creating
 * thread through the shared atomic helper, and the sentinel has none.
 */
package unnamed;

public final class WaiterNode
{
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public volatile Thread thread;

    public volatile WaiterNode next;

    public WaiterNode() {
        FutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a node without recording a thread
    public WaiterNode(int unused) {
    }
}
