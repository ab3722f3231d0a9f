// Stand-in for Glide's MultiModelLoader as unnamed.LineupViewFactory builds it (MultiLoader, kind 2):
// several loaders of one model, with the pool of the lists their failures are collected in.
package unnamed;

import androidx.core.util.Pools;

import java.util.List;

public final class MultiLoader implements ModelDataLoader {
    public final int kind;
    public final List loaders;
    public final Pools.Pool pool;

    public MultiLoader(int kind, List loaders, Pools.Pool pool) {
        this.kind = kind;
        this.loaders = loaders;
        this.pool = pool;
    }
}
