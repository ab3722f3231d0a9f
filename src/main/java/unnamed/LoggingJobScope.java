package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingJobScope extends r {
    public LoggingJobScope(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }

    /**
     * Forwards each throwable to dn7.w together with d_3 and always returns true.
     */
    @Override
    public final boolean I(Throwable throwable) {
        dn7.w(d_3, throwable);
        return true;
    }
}
