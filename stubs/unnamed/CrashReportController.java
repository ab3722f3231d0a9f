// Stand-in for Firebase Crashlytics' CrashlyticsController as the decompiled code names it
// (CrashReportController): the background worker its log writes run on (one thread, in order).
// Nothing in the app creates one.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashReportController {

    public final ExecutorService backgroundWorker = Executors.newSingleThreadExecutor();
}
