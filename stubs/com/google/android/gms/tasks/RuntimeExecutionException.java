// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException: what Task.getResult throws
// when the task failed, carrying the failure as its cause.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
