// Stand-in for ExoPlayer's StatsDataSource as the decompiled code names it (LoadDataSource): the
// last uri it opened. Nothing in the app creates one.
package unnamed;

import android.net.Uri;

public final class LoadDataSource {

    public Uri lastUri;
}
