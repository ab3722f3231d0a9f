// Stand-in for Glide's model loader backed by a cache as the decompiled code names it
// (PoolRenderer): the cache it reads. Nothing in the app creates one.
package unnamed;

public final class PoolRenderer implements ModelRenderer {

    public final CapacityPool pool;

    public PoolRenderer(CapacityPool pool) {
        this.pool = pool;
    }
}
