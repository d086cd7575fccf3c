/*
 * List view over a range of another list view, from fromIndex inclusive to toIndex exclusive, that
 * shifts each index by the start offset.
 */
package unnamed;

import java.util.List;

public final class ListSlice
extends AbstractListView {
    public final AbstractListView source;
    public final int offset;
    public final int length;

    public ListSlice(AbstractListView source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        RangeChecks.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        // The length is fixed here, after the range is checked against the source's size at
        // construction.
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        RangeChecks.checkElementIndex(index, this.length);
        int sourceIndex = this.offset + index;
        return this.source.get(sourceIndex);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRangeIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // A slice of a slice points at the original source with composed offsets. For example, a
        // slice from 2 to 8 followed by subList(1, 3) reads source indexes 3 and 4.
        return new ListSlice(this.source, fromIndex + offset, offset + toIndex);
    }
}
