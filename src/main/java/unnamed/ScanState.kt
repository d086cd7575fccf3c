package unnamed

/** A device list's resting value after a scan or discovery restart: the empty list. */
class ScanState private constructor() : AbstractList<Nothing>() {
    override val size: Int get() = 0

    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    companion object {
        @JvmField val IDLE = ScanState()
    }
}
