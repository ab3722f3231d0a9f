/*
 * Abstract base for suspend lambdas that is both a continuation and a Kotlin function object
 * reporting a fixed arity. The arity is set once in the constructor and returned unchanged by
 * getArity.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public abstract class ArityLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public ArityLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        // With no completion continuation the object is the bare lambda rather than a running
        // call, so it renders through Reflection as a lambda; otherwise the continuation's own
        // string is used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        } else {
            return super.toString();
        }
    }
}
