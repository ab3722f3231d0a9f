// Stand-in for the library runnables that the decompiled code merged into one class named
// MultiRunnable, its kind choosing the body. The one the app's code names is kind 29, Firebase's
// write-back of a topic queue to storage (unnamed.MultiCallback); the queue it would save belongs to
// the topic subscriber that nothing in the app creates, so running it saves nothing.
package unnamed;

public final class MultiRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public MultiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
