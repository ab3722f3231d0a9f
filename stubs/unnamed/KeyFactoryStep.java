// Stand-in for the media3 cache-key lambdas that the decompiled code merged into one class named
// KeyFactoryStep (unnamed.CaseDispatchFunction, case 25, kind 26): the cache key of a data spec, its
// own key or else its uri, as media3's default factory gives.
package unnamed;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

public final class KeyFactoryStep implements androidx.media3.datasource.cache.CacheKeyFactory {

    public final int kind;

    public KeyFactoryStep(int kind) {
        this.kind = kind;
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
