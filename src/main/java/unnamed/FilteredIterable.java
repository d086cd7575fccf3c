/*
 * Sequence over source that keeps a transform and a filter and leaves all iteration to
 * FilteringIterator. Each iterator() call builds a new iterator reading this object. The
 * constructor rejects a null transform through getClass().
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements ItemSequence {
    public final ItemSequence source;
    public final Function1 transform;
    public final Function1 filter;

    public FilteredIterable(ItemSequence source, Function1 transform, Function1 filter) {
        transform.getClass();
        this.source = source;
        this.transform = transform;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
