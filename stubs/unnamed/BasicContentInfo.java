// Stand-in for androidx.core's InputContentInfoCompat implementation below API 25 as the decompiled
// code names it (BasicContentInfo): the content uri, description and link. Nothing in the app
// creates one.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class BasicContentInfo {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public BasicContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
