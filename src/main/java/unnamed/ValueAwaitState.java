/*
 * Uses the same resume pattern for ResultUtils.awaitValue: the result is saved, label gets its
 * sign bit set, and the frame passes itself back in.
 */
package unnamed;

public final class ValueAwaitState extends AwaitContinuation {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResultUtils.awaitValue(null, this);
    }

    public ValueAwaitState(Continuation2 completion) {
        super(completion);
    }
}
