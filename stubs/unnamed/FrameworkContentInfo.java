// Stand-in for androidx.core's InputContentInfoCompat implementation for API 25 and up as the
// decompiled code names it (FrameworkContentInfo): the content uri, description and link. Nothing in
// the app creates one.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class FrameworkContentInfo {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public FrameworkContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
