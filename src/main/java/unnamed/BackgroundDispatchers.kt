/*
 * Gives Java callers the IO dispatcher as a static field.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object BackgroundDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
}
