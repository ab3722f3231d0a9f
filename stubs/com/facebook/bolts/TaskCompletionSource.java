// Stand-in for the Facebook SDK's com.facebook.bolts.TaskCompletionSource: only the type that
// unnamed.ActionDispatcher passes on. The Facebook SDK runs no tasks here.
package com.facebook.bolts;

public class TaskCompletionSource {
}
