/*
 * Abstract FileStore subclass that only forwards its file to the parent constructor.
 */
package unnamed;

import java.io.File;

public abstract class FileSourceBase extends FileStore {
    public FileSourceBase(File file) {
        super(file);
    }
}
