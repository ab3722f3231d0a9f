// Stand-in for the Facebook SDK's com.facebook.bolts.Task: only Companion.a(token, source,
// callable), the body of a task started with Task.call, which unnamed.ActionDispatcher's default
// kind runs. The Facebook SDK runs no tasks here, so it does nothing.
package com.facebook.bolts;

import java.util.concurrent.Callable;

public class Task {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a(CancellationToken token, TaskCompletionSource source, Callable callable) {
        }
    }
}
