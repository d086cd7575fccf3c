/*
 * Records the one range among those passed to u0 that contains the target offset; matchStart and
 * matchEnd stay -1 until such a range arrives.
 */
package unnamed;

public final class PositionMatcher implements no0 {
    public int matchStart;
    public int matchEnd;
    public final int target;

    public PositionMatcher(int target) {
        this.target = target;
        this.matchStart = -1;
        this.matchEnd = -1;
    }

    @Override
    public final Object b() {
        return this;
    }

    @Override
    public final boolean u0(CharSequence charSequence, int start, int end, du3 metadata) {
        int offset = this.target;
        // Example with target 5: range 0 to 5 returns true because 5 <= 5; range 3 to 8 stores 3
        // and 8 and returns false.
        if (start > offset || offset >= end) {
            return end <= offset;
        }
        this.matchStart = start;
        this.matchEnd = end;
        return false;
    }
}
