// Stand-in for ExoPlayer's Loader.Callback as the decompiled code names it (LoadCallback), which
// unnamed.SwitchDelegate implements: told when a load completes, is canceled or fails.
package unnamed;

import java.io.IOException;

public interface LoadCallback {

    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryAction onLoadError(LoadTask task, IOException error, int errorCount);
}
