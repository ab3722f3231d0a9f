// Stand-in for ExoPlayer's Loader as the decompiled code names it (TaskLoader): only DONT_RETRY.
// Nothing in the app creates one.
package unnamed;

public final class TaskLoader {

    public static final RetryAction DONT_RETRY = new RetryAction(2);
}
