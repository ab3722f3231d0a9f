// Stand-in for the library operation that unnamed.TaskDispatcher's cancel callback cancels, under
// the decompiled name CancellableOperation. Nothing in the app creates one.
package unnamed;

public interface CancellableOperation {

    void cancel();
}
