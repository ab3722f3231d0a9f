// Stand-in for androidx.core's ContentInfoCompat builder for API 31 and up (private in the served
// library), which unnamed.MultiCallback names PlatformContentInfoBuilder: builds through the served
// ContentInfoCompat.Builder.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public final class PlatformContentInfoBuilder implements ContentInfoBuilder {

    private final ContentInfoCompat.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
