package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher; the object itself is that dispatcher's context. */
object IoDispatcher : CoroutineContext by Dispatchers.IO {
    @JvmField val instance: CoroutineDispatcher = Dispatchers.IO
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO
    @JvmField val DISPATCHER: CoroutineDispatcher = Dispatchers.IO
}
