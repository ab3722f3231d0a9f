// Stand-in for com.google.android.gms.tasks.Tasks: completed tasks and waiting for several tasks.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.trySetException(e);
        return task;
    }

    // Succeeds with the given tasks once every one of them has completed, whatever their outcome.
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> all = Arrays.asList(tasks);
        Task<List<Task<?>>> done = new Task<>();
        if (all.isEmpty()) {
            done.trySetResult(all);
            return done;
        }
        AtomicInteger remaining = new AtomicInteger(all.size());
        for (Task<?> t : all) {
            t.addOnCompleteListener(ignored -> {
                if (remaining.decrementAndGet() == 0) {
                    done.trySetResult(all);
                }
            });
        }
        return done;
    }
}
