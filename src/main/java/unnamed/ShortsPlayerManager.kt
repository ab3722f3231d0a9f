package unnamed

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The shorts players' shared media3 pieces: the media cache (cacheDir/media) that their data
 * sources read through, made once and released by the shorts screen, and whether the video after
 * the current one may be buffered ahead.
 */
@OptIn(UnstableApi::class)
object ShortsPlayerManager {
    /** The cache of the shorts' media, null until a player needs it and after it was released. */
    var preloader: SimpleCache? = null

    /** The position whose following video may be buffered ahead; -1 for none. */
    var nextPosition = -1
        private set
    var preloadNext = false
        private set

    fun setNextPosition(position: Int, preload: Boolean) {
        nextPosition = position
        preloadNext = preload
    }

    /**
     * Data sources that read the media through the cache and fetch what is missing from the
     * network; a cache error falls back to the network.
     */
    fun dataSourceFactory(context: Context): DataSource.Factory {
        val appContext = context.applicationContext
        val cache = preloader
            ?: SimpleCache(File(appContext.cacheDir, "media"), NoOpCacheEvictor(), StandaloneDatabaseProvider(appContext))
                .also { preloader = it }
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(appContext))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
