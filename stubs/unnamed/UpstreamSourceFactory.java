// Stand-in for media3's DefaultDataSource.Factory as unnamed.CaseDispatchFunction (case 25) sets it
// up under the name UpstreamSourceFactory (its context and transfer listener as fields): each data
// source it makes is a served DefaultDataSource for that context, reporting to the listener.
package unnamed;

import android.content.Context;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.TransferListener;

public final class UpstreamSourceFactory implements androidx.media3.datasource.DataSource.Factory {

    /** The defaults every factory starts from; read, as the library does, before a factory is made. */
    public static final Object sharedDefaults = new Object();
    public Context context;
    public TransferListener listener;

    @Override
    public DataSource createDataSource() {
        DefaultDataSource dataSource = new DefaultDataSource(context, true);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
