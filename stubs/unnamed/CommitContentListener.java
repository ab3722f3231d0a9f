// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener as the decompiled code
// names it (CommitContentListener), taking the content as a ContentInfoHolder; unnamed.MultiCallback
// implements it.
package unnamed;

import android.os.Bundle;

public interface CommitContentListener {

    boolean commitContent(ContentInfoHolder contentInfo, int flags, Bundle extras);
}
