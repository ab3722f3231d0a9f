/*
 * Wraps a one-argument function as a two-argument suspending lambda. invoke builds a fresh
 * instance bound to the given ScopeHolderImpl and continuation, then runs it. Running it hands the
 * scope's data() to the wrapped function and returns that function's result without suspending.
 * The variant field picks between two branches whose code is the same.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LaunchBlockLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the first branch and any other value falls to default; create copies it into each
     * new instance.
     */
    public final int variant;
    public final Function1 block;
    /**
     * Set by create on the new instance rather than by the constructor, so invokeSuspend must only
     * run on an instance that create returned.
     */
    public Object receiver;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                LaunchBlockLambda launchBlockLambda2 = new LaunchBlockLambda(0, this.block, continuation);
                launchBlockLambda2.receiver = obj;
                return launchBlockLambda2;
            default:
                LaunchBlockLambda launchBlockLambda3 = new LaunchBlockLambda(1, this.block, continuation);
                launchBlockLambda3.receiver = obj;
                return launchBlockLambda3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((LaunchBlockLambda) create((ScopeHolderImpl) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LaunchBlockLambda) create((ScopeHolderImpl) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public LaunchBlockLambda(int i, Function1 function1, Continuation continuation) {
        // Arity 2 matches the Function2 shape: receiver plus continuation.
        super(2, continuation);
        this.variant = i;
        this.block = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried by the resume value before the receiver is touched.
                ResultKt.throwOnFailure(obj);
                ScopeHolderImpl scope = (ScopeHolderImpl) this.receiver;
                // The block's return value becomes the coroutine's result directly, since nothing
                // here suspends.
                return this.block.invoke(((ScopeHolderImpl) scope).data());
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ScopeHolderImpl scope = (ScopeHolderImpl) this.receiver;
                return this.block.invoke(((ScopeHolderImpl) scope).data());
            }
        }
    }
}
