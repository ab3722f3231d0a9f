package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** Makes a scope of its own on the main thread. */
object ScopeHolder {
    fun create(): CoroutineScope = MainScope()
}
