package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A stateless action, by kind; 9 (the round board's swipe end) does nothing more. */
public final class SharedFunction implements Function0 {
    public final int kind;

    public SharedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
