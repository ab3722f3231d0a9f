/*
 * Base for a coroutine that is itself a job. It links to the parent job found in the given context
 * and completes when it is resumed with a result. The final state is routed to onCancelled or
 * onResult, which subclasses override. startCoroutine chooses how to run the body from the start
 * mode's ordinal, and every path that yields an outcome passes it through resumeWith. Completion
 * errors go to the shared handler together with this coroutine's context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class BaseCoroutine extends JobBase
        implements ResumableContinuation, ContextScope
{
    public final CoroutineContext context;

    public BaseCoroutine(CoroutineContext parentContext, boolean active)
    {
        super(active);
        // The parent job is looked up under the job key before the context is built, so the parent
        // link is set first; a context with no job element yields null here.
        initParentJob((JobHandle) parentContext.get(JobKeyHolder.KEY));
        // Adding this coroutine to the parent context lets code running inside it read this
        // coroutine back through getContext or getCoroutineContext.
        context = parentContext.plus(this);
    }

    @Override
    public final void handleCompletionException(CompletionError error)
    {
        CursorUtil.handleCoroutineException(context, error);
    }

    @Override
    public final void onCompletionInternal(Object state)
    {
        // A CompletedState marks a failed or cancelled end, and its handled flag counts as true
        // only when the updater holds 1; any other state is a normal result for onResult.
        if (state instanceof CompletedState) {
            CompletedState completed = (CompletedState) state;
            Throwable cause = completed.cause;
            onCancelled(CompletedState.HANDLED_UPDATER.get(completed) == 1, cause);
            return;
        }
        onResult(state);
    }

    public void onCancelled(boolean cancelled, Throwable cause)
    {
    }

    public void onResult(Object result)
    {
    }

    @Override
    public final String nameForCancel()
    {
        return getClass().getSimpleName()+" was cancelled";
    }

    @Override
    public final CoroutineContext getContext()
    {
        return context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        // A failure result becomes an unhandled CompletedState so it is stored like a
        // cancellation; a success value reaches tryMakeCompleting unchanged.
        Throwable throwable = OutcomeUtils.exceptionOrNull(result);
        if (throwable != null)
            result = new CompletedState(false, throwable);
        result = tryMakeCompleting(result);
        // When tryMakeCompleting returns the retry marker, afterCompletion is not run for this
        // call.
        if (result == LifecycleScope.COMPLETING_RETRY)
            return;
        afterCompletion(result);
    }

    public final void startCoroutine(CoroutineStartMode start,
                                     BaseCoroutine receiver, Function2 block) {
        // By ordinal, 0 starts cancellably through ResultUtils, 1 starts nothing here, 2 creates
        // the body, intercepts it and resumes it with Unit, 3 runs the body at once on the calling
        // thread, and any other ordinal reaches Assertions.fail.
        var operation = start.ordinal();
        if (operation != 0)
        {
            if (operation != 1)
            {
                if (operation != 2)
                {
                    if (operation != 3) {
                        Assertions.fail();
                        return;
                    }
                    Object result;
                    try {
                        CoroutineContext context = getContext();
                        // The coroutine's thread context is installed only around the direct call
                        // and is restored in finally even when the body throws.
                        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
                        try {
                            // Bodies that are ContinuationImplBase are invoked directly as
                            // two-argument functions after TypeUtils.beforeCall; any other body
                            // goes through startUninterceptedOrReturn.
                            if (!(block instanceof ContinuationImplBase)) {
                                result = ContinuationUtils.startUninterceptedOrReturn(block, receiver, this);
                            } else {
                                TypeUtils.beforeCall(2, block);
                                result = ((Function2) block).invoke(receiver, this);
                            }
                        } finally {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                    } catch (Throwable e) {
                        // A dispatch failure carries the real cause
                        Throwable cause = e instanceof DispatchFailure ? ((DispatchFailure) e).cause : e;
                        ResultCompanion companion = OutcomeUtils.COMPANION;
                        // A throw before the first suspension completes the coroutine with that
                        // failure instead of reaching the caller.
                        resumeWith(ResultUtils.createFailure(cause));
                        return;
                    }
                    // If the body suspended, completion arrives later through resumeWith;
                    // otherwise its returned value completes the coroutine now.
                    if (result != CoroutineMarkers.COROUTINE_SUSPENDED) {
                        ResultCompanion companion = OutcomeUtils.COMPANION;
                        resumeWith(result);
                        return;
                    }
                }
                else
                {
                    ResultCompanion companion = OutcomeUtils.COMPANION;
                    ContinuationUtils.intercepted(ContinuationUtils.createUnintercepted(receiver, this, block)).resumeWith(Unit.INSTANCE);
                }
            }
            return;
        }
        ResultUtils.startCoroutineCancellable(block, receiver, this);
    }
}
