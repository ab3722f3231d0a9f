// Stand-in for the library object whose task source unnamed.MultiPurposeCallback (kind 19) completes
// with null, under the decompiled name TaskCompletionHolder. Nothing in the app creates one.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHolder {

    public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
}
