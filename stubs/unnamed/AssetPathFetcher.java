// Stand-in for Glide's AssetPathFetcher as the decompiled code names it (AssetPathFetcher): reads
// one asset path of an AssetManager when run; it keeps the stream it opened and closes it on cancel.
// Nothing in the app creates one.
package unnamed;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public final class AssetPathFetcher implements ScheduledTask {

    public final AssetManager assetManager;
    public final String path;
    public final int kind;
    public InputStream data;

    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void execute() {
        try {
            data = assetManager.open(path);
        } catch (IOException e) {
            data = null;
        }
    }

    @Override
    public Class getTaskClass() {
        return InputStream.class;
    }

    @Override
    public void attach(TaskRequest taskRequest, JobCallback jobCallback) {
    }

    @Override
    public void cancel() {
        try {
            if (data != null) {
                data.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
