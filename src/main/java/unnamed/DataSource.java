/*
 * Readable source that is opened with a DataSpec and reports its URI, its response headers and its
 * transfer listeners.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
    void addTransferListener(TransferListener listener);

    void close();

    /**
     * Sources without headers inherit this empty, immutable map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(DataSpec dataSpec) throws UnsupportedEncodingException, DataOpenException, SourceAccessException, DataSourceIoException;
}
