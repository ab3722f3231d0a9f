/*
 * Gives Java callers the IO and Default dispatchers as static fields.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
