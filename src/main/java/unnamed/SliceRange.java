package unnamed;

public final class SliceRange {
    public final sf source;
    public final int startIndex;
    public final int size;


    /**
     * Fields are set before the checks. startIndex must be at least 0 and size above 0. If Errors.illegalArgument
     * returns, throw null raises NullPointerException.
     */
    public SliceRange(final int startIndex, final int size, final sf source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            Errors.illegalArgument(StringUtil.withNumber(startIndex, "startIndex should be >= 0, but was "));
            throw null;
        }
        if (size <= 0) {
            Errors.illegalArgument(StringUtil.withNumber(size, "size should be >0, but was "));
            throw null;
        }
    }
}
