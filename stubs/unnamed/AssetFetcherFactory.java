// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory as the decompiled code names it
// (AssetFetcherFactory), which unnamed.SwitchDelegate implements: a fetcher for one asset path.
package unnamed;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {

    ScheduledTask openAssetFile(AssetManager assetManager, String path);
}
