package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/** The app-wide coroutine scope, for work that outlives any one screen. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object AppScope {
    @JvmField val global: CoroutineScope = GlobalScope
    @JvmField val instance: CoroutineScope = GlobalScope
}
