// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (private in the served library) as
// unnamed.MultiCallback uses it under the name ContentInfoBuilder: a builder of the content handed
// to ViewCompat.performReceiveContent.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {

    void setUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
