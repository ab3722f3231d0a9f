// Stand-in for ExoPlayer's Loader.LoadErrorAction as the decompiled code names it (RetryAction):
// what a Loader does after a load error. Nothing in the app creates one.
package unnamed;

public final class RetryAction {

    public final int type;

    public RetryAction(int type) {
        this.type = type;
    }
}
