// Stand-in for the media3 transfer listeners that the decompiled code merged into one class named
// UpstreamListener (unnamed.CaseDispatchFunction, case 25, kind 4): told of each transfer; it counts
// the bytes transferred.
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public final class UpstreamListener implements androidx.media3.datasource.TransferListener {

    public final int kind;
    public long bytesTransferred;

    public UpstreamListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        this.bytesTransferred += bytesTransferred;
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }
}
