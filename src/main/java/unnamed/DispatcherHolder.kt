package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/** The main-thread dispatcher and an app-wide scope on it. */
object DispatcherHolder {
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.Main
    @JvmField val main: CoroutineScope = MainScope()
}
