/*
 * Concrete subclass of the abstract android.database.Observable that adds no members of its own.
 */
package unnamed;

import android.database.Observable;

public final class DataObservable extends Observable {
}
