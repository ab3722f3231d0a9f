/*
 * Collection of source items; adding may fail with SourceException.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    void addItem(SourceItem item) throws SourceException;

    List getItems();
}
