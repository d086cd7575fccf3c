package unnamed;

public final class SourceHolder {
    public final SourceRef source;

    /**
     * Stores the reference exactly as given. Null is not rejected here.
     */
    public SourceHolder(SourceRef source) {
        this.source = source;
    }
}
