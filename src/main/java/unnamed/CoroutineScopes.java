package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Makes a coroutine scope on a context; see {@link ScopeFactory#create}. */
public final class CoroutineScopes {

    private CoroutineScopes() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return ScopeFactory.create(context);
    }

    public static CoroutineScope of(CoroutineContext context) {
        return ScopeFactory.create(context);
    }
}
