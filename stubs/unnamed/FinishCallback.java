// Stand-in for a library completion callback, not named in the decompiled code, that
// unnamed.TaskDispatcher implements under the name FinishCallback: told when work ends, with its
// exception or null.
package unnamed;

public interface FinishCallback {

    void onFinished(Exception exception);
}
