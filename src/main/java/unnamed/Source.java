/*
 * Closeable data source that reads into a Buffer and reports its TimeoutSpec.
 */
package unnamed;

import java.io.Closeable;

public interface Source extends Closeable {

    long read(Buffer sink, long byteCount);

    TimeoutSpec timeout();

}
