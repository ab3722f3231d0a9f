/*
 * Continuation step that checks the resumed result with ResultUtils.checkResult, then returns it
 * unchanged as the step's outcome.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ResumeContinuation extends AwaitContinuation {
    public ResumeContinuation(Continuation2 delegate, CoroutineContext context) {
        super(delegate, context);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultUtils.checkResult(value);
        return value;
    }
}
