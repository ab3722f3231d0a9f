// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks, not served by any
// registry): a result that completes once and runs its listeners for real, on the completing
// thread (or at once when already complete).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds one outcome, set once by trySetResult or trySetException; any later attempt returns false.
 * Listeners and continuations added before completion run in order on the thread that completes
 * the task, and ones added afterwards run at once on the caller's thread, whereas the real Task
 * runs listeners added without an executor on the main thread. Continuations run through the given
 * executor, and a continuation that returns a task makes the next task take that task's outcome.
 * There is no cancellation here, unlike the real class.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private List<Runnable> waiting = new ArrayList<>();

    Task() {
    }

    boolean trySetResult(TResult value) {
        return complete(value, null);
    }

    boolean trySetException(Exception error) {
        return complete(null, error);
    }

    private boolean complete(TResult value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toRun = waiting;
            waiting = null;
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            Exception error = getException();
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(unwrap(e));
            }
        }));
        return next;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.trySetException(unwrap(e));
            }
        }));
        return next;
    }

    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            Exception error = getException();
            if (error != null) {
                next.trySetException(error);
                return;
            }
            try {
                follow(continuation.then(result), next);
            } catch (Exception e) {
                next.trySetException(unwrap(e));
            }
        }));
        return next;
    }

    // The continuation's task completes the returned one with the same outcome.
    private static <T> void follow(Task<T> source, Task<T> next) {
        if (source == null) {
            next.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        source.addOnCompleteListener(done -> {
            Exception error = done.getException();
            if (error != null) {
                next.trySetException(error);
            } else {
                next.trySetResult(done.getResult());
            }
        });
    }

    private static Exception unwrap(Exception e) {
        if (e instanceof RuntimeExecutionException && e.getCause() instanceof Exception) {
            return (Exception) e.getCause();
        }
        return e;
    }
}
