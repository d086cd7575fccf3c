/*
 * Pairs a fixed SourceRef with a mutable sink slot and an integer state.
 */
package unnamed;

public final class SourceHolder {
    public final SourceRef source;
    public Object _sink;
    public int state;

    public SourceHolder(SourceRef source) {
        this.source = source;
    }
}
