/*
 * Coroutine body that rethrows a failed result and otherwise returns the resumed value unchanged.
 */
package unnamed;

public final class CoroutineBody extends AbstractCoroutineBody {

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    public CoroutineBody(Continuation completion) {
        super(completion);
    }
}
