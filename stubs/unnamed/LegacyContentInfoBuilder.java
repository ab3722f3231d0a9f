// Stand-in for androidx.core's ContentInfoCompat builder below API 31 (private in the served
// library), which unnamed.MultiCallback names LegacyContentInfoBuilder: the clip and source are set
// as fields, the link and extras through the builder calls, and build gives a served
// ContentInfoCompat.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public final class LegacyContentInfoBuilder implements ContentInfoBuilder {

    public ClipData clip;
    public int source;
    private Uri uri;
    private Bundle extras;

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(uri).setExtras(extras).build();
    }
}
