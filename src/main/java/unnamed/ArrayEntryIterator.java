/*
 * Iterates a flat array that holds pairs in consecutive slots, inherited as entries and index.
 * Each next call consumes two slots and, depending on mode, returns a KeyValuePair, the first slot
 * or the second.
 */
package unnamed;

public final class ArrayEntryIterator extends EntryIteratorBase {

    public final int mode;

    public ArrayEntryIterator(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object next() {
        // Mode 0 builds a pair, mode 1 yields the first slot and any other mode yields the second.
        // With index 4, mode 0 reads slots 4 and 5 and leaves index at 6.
        switch(mode) {
            case 0: {
                int current = this.index;
                this.index = current + 2;
                return new KeyValuePair(this.entries[current], this.entries[current + 1]);
            }
            case 1: {
                int current = this.index;
                this.index = current + 2;
                return this.entries[current];
            }
            default: {
                int current = this.index;
                this.index = current + 2;
                return this.entries[current + 1];
            }
        }
    }
}
