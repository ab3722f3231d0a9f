package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the decompiled coroutine bodies switch to. */
object AppJobs {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main
    @JvmField val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
}
