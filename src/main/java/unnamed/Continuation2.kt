/*
 * Declares a callback that carries a coroutine context and receives a result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Continuation2<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Result<T>)
}
