// Stand-in for a library cancellation callback, not named in the decompiled code, that
// unnamed.TaskDispatcher (and unnamed.MultiPurposeCallback) implement under the name CancelListener.
package unnamed;

public interface CancelListener {

    void onCancel();
}
