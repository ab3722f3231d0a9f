package unnamed

/** kotlinx's CoroutineScope under its decompiled name (Java callers name kotlinx.coroutines.CoroutineScope itself). */
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
