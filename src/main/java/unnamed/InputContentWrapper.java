/*
 * Wraps committed input content: its content and link URIs, clip description, underlying info
 * object and permission grant or release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentWrapper {
    Object getInputContentInfo();
    Uri getLinkUri();
    ClipDescription getDescription();
    void requestPermission();
    void releasePermission();
    Uri getContentUri();
}
