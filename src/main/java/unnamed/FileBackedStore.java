/*
 * Abstract FileBase subclass that only forwards its File to the superclass constructor.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedStore extends FileBase {
    public FileBackedStore(File file) {
        super(file);
    }
}
