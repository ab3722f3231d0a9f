/*
 * Continuation that keeps the locals of one suspending run of OuterState.execute between
 * suspension points, with label recording where to resume. On resume, invokeSuspend stores the
 * incoming result, sets the sign bit of label, and re-enters execute with this object so that
 * execute can pick up the saved fields.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;

public final class SuspendStateMachine extends AwaitContinuation {
    public int label;
    public Object savedObject;
    public Serializable savedSerializable;
    public PendingTask savedTask;
    public ValueRef savedRef;
    public CoroutineContext savedContext;
    public ValueRef otherRef;
    public boolean savedFlag;
    public Object result;
    public final OuterState outer;

    public SuspendStateMachine(OuterState stateMachine, AwaitContinuation asyncState) {
        super(asyncState);
        this.outer = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.label |= 0x80000000;
        return this.outer.execute(false, null, this);
    }
}
