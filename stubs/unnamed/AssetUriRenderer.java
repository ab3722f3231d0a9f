// Stand-in for Glide's AssetUriLoader as the decompiled code names it (AssetUriRenderer): its kind,
// the asset manager and the fetcher factory. Nothing in the app creates one.
package unnamed;

import android.content.res.AssetManager;

public final class AssetUriRenderer implements ModelRenderer {

    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetUriRenderer(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
