/*
 * Wraps a cache's cleanUp call as a suspend function so it can be launched as a coroutine.
 */
package unnamed

class CleanUpSuspendLambda(private val cache: CacheCleaner) : suspend () -> Unit {
    override suspend fun invoke() {
        cache.cleanUp()
    }
}
