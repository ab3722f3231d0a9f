// Stand-in for the Facebook SDK's internal com.facebook.appevents.internal.FileDownloadTask: only
// its callback interface, which unnamed.TaskDispatcher implements.
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {

    public interface Callback {
        void onComplete(File file);
    }
}
