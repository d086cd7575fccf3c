/*
 * Immutable anchor of a text selection, made of a direction, a character offset and the id of the
 * selectable it belongs to, compared field by field.
 */
package unnamed;

public final class SelectionAnchorInfo {
    public final AnchorDirection direction;
    public final int offset;
    public final long selectableId;

    public SelectionAnchorInfo(AnchorDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectionAnchorInfo)) {
            return false;
        }
        SelectionAnchorInfo other = (SelectionAnchorInfo) object;
        if (this.direction != other.direction) {
            return false;
        }
        if (this.offset != other.offset) {
            return false;
        }
        return this.selectableId == other.selectableId;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the direction hash times 31 with the offset through HashUtil, then adds
        // the hash of the long id.
        int hash = this.direction.hashCode() * 31;
        int mixed = HashUtil.accumulate(this.offset, hash, 31);
        return Long.hashCode(this.selectableId) + mixed;
    }

    @Override
    public final String toString() {
        // Prints under the name AnchorInfo rather than the class name.
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
