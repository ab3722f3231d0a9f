/*
 * Continuation frame that, on resumption, stores the result, sets the sign bit of label without
 * clearing its other bits, and re-enters CoroutineLauncher.awaitResult with itself.
 */
package unnamed;

public final class SuspendResultState extends AwaitContinuation {
    public FlowHandle flow;
    public StateHandle state;
    public Object result;
    public int label;

    public SuspendResultState(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineLauncher.awaitResult(null, this);
    }
}
