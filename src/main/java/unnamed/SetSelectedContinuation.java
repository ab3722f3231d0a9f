/*
 * Suspend lambda that clears a view's selected state when mode is 0 and sets it for any other
 * mode, finishing at once with Unit without suspending. create and invoke make a fresh instance
 * tied to the given completion, and invokeSuspend first rethrows a failed resume result.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetSelectedContinuation extends ArityLambda implements Function2 {
    public final int mode;
    public final View view;

    public SetSelectedContinuation(View view, ResumableContinuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.view  = view;
    }

    @Override
    public final ResumableContinuation create(Object value, ResumableContinuation completion) {
        // Any non-zero mode is copied as 1, which selects the same branch as the original value.
        switch(mode) {
            case 0:
                return new SetSelectedContinuation(view,completion,0);
            default:return new SetSelectedContinuation(view,completion,1);
        }
    }
    @Override
    public final Object invoke(Object scope,Object completion) {
        switch(mode){
            case 0:
                // Each call runs a fresh copy from create, so this instance's own state is never
                // used to run the body.
                return ((SetSelectedContinuation) create((ContextScope) scope, (ResumableContinuation)completion)).invokeSuspend(Unit.INSTANCE);
            default:return ((SetSelectedContinuation) create((ContextScope) scope, (ResumableContinuation)completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
@Override
    public final Object invokeSuspend(Object result) {
    View v = view;
        switch(mode){
            case 0:
            {
                Object obj = CoroutineMarkers.COROUTINE_SUSPENDED;
                // A failure result is rethrown here, before the view is touched.
                ResultUtils.throwOnFailure(result);
                v.setSelected(false);
                return Unit.INSTANCE;
            }
            default: {
                Object obj = CoroutineMarkers.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                v.setSelected(true);
                break;
            }

        }
        return Unit.INSTANCE;
    }

}
