/*
 * Lazily splits the source text into the index ranges that lie between successive finder hits.
 * hasNext and next share a three-valued state, and computeNext fills nextRange while moving
 * currentStart past each hit. A nextSearchIndex of -1 marks that the trailing range has already
 * been produced.
 */
package unnamed;

import java.util.Iterator;

public final class MatchRangeIterator implements Iterator, ReadOnlyMarker {

    public final MatchInput source;
    // -1: not yet computed, 0: exhausted, 1: next range ready
    public int state;
    public IndexRange nextRange;
    public int currentStart;
    public int nextSearchIndex;

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            ErrorReporter.throwNoSuchElement();
            return null;
        }
        IndexRange intRange = this.nextRange;
        this.nextRange = null;
        // Resetting the state to -1 after handing out a range makes the following call compute a
        // fresh one.
        this.state = -1;
        return intRange;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void computeNext() {
        MatchInput input = this.source;
        CharSequence charSequence = (CharSequence) input.text;
        int i = this.nextSearchIndex;
        if (i >= 0) {
            if (i > charSequence.length()) {
                this.nextRange = new IndexRange(this.currentStart, charSequence.length() - 1, 1);
                this.nextSearchIndex = -1;
            } else {
                // The finder gets the text and the search index and returns a pair, used as hit
                // start and hit length, or null when nothing more is found.
                ValuePair pair = (ValuePair) ((BinaryInvoker) input.finder).invoke(charSequence, Integer.valueOf(this.nextSearchIndex));
                if (pair == null) {
                    // Example: for text "a,b" with a comma hit at 1 of length 1, currentStart
                    // becomes 2, so the null lookup that follows yields the range 2..2.
                    this.nextRange = new IndexRange(this.currentStart, charSequence.length() - 1, 1);
                    this.nextSearchIndex = -1;
                } else {
                    int intValue = ((Number) pair.first).intValue();
                    int intValue2 = ((Number) pair.second).intValue();
                    this.nextRange = RangeUtil.until(this.currentStart, intValue);
                    this.currentStart = intValue + intValue2;
                    // A zero-length hit bumps the search by one so the same empty hit is not found
                    // forever; a hit at 3 of length 0 gives currentStart 3 and search index 4.
                    this.nextSearchIndex = this.currentStart + (intValue2 == 0 ? 1 : 0);
                }
            }
            this.state = 1;
            return;
        }
        this.state = 0;
        this.nextRange = null;
    }

    public MatchRangeIterator(MatchInput matchInput) {
        int start;
        this.source = matchInput;
        this.state = -1;
        start = RangeUtil.clamp(0, 0, ((CharSequence) matchInput.text).length());
        this.currentStart = start;
        this.nextSearchIndex = start;
    }
}
