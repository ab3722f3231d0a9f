/*
 * Runs one of three reactions when its job handler fires, chosen by the variant: cancel a
 * Cancellable, pass the throwable to a function, or resume a continuation with the job's final
 * state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumeHandler extends JobHandleNode {
    public final int variant;
    public final Object target;

    public ResumeHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final boolean isHandlerActive() {
        return false;
    }

    @Override
    public final void handleException(Throwable th) {
        switch (this.variant) {
            case 0:
                ((Cancellable) this.target).cancel();
                return;
            case 1:
                ((Function1) this.target).invoke(th);
                return;
            default:
                // Reads the job's current state instead of the passed throwable, so the
                // continuation sees the job's own outcome.
                StateMachine jobSupport = getJob();
                jobSupport.getClass();
                Object state = StateMachine.STATE.get(jobSupport);
                boolean z = state instanceof CompletedExceptionally;
                Continuation continuation = (ResumableContinuation) this.target;
                // A job that completed exceptionally resumes the continuation with a failure
                // carrying its cause. Any other state is unboxed and resumed as the value.
                if (z) {
                    ResultCompanion companion = Result.Companion;
                    Throwable th2 = ((CompletedExceptionally) state).cause;
                    continuation.resumeWith(ResultUtils.createFailure(th2));
                } else {
                    ResultCompanion companion2 = Result.Companion;
                    Object unboxState = LifecycleScope.unboxState(state);
                    continuation.resumeWith(unboxState);
                }
                return;
        }
    }
}
