// Stand-in for Firebase Crashlytics' FileStore as the decompiled code names it (FileStore): its
// files directory. Nothing in the app creates one.
package unnamed;

import java.io.File;

public final class FileStore {

    public File filesDir;
}
