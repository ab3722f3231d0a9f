// Stand-in for com.google.android.gms.tasks.Continuation: runs after a task completes, success or not.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
