package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Makes a coroutine scope on a context; see {@link ScopeFactory#create}. */
public class CoroutineScopeFactory {

    public static CoroutineScope create(CoroutineContext context) {
        return ScopeFactory.create(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return ScopeFactory.create(context);
    }
}
