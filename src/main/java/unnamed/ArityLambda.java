package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ArityLambda extends AwaitContinuation implements ArityFunction {
    private final int arity;

    public ArityLambda(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override // unnamed.ArityFunction
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        // The lambda-style rendering is used only when there is no completion. Otherwise the
        // inherited format applies.
        if (getCompletion() == null) {
            ClassHashes.INSTANCE.getClass();
            return LambdaRenderer.render(this);
        } else {
            return super.toString();
        }
    }
}
