// Stand-in for a library task, not named in the decompiled code, that knows the queue it belongs
// to: unnamed.DispatchRunnable (case 15) posts a follow-up to that queue under the name
// OwnerBoundTask. Nothing in the app creates one.
package unnamed;

public final class OwnerBoundTask {

    public Object owner;
}
