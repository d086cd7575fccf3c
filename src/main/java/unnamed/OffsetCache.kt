/*
 * Holds one cached float that serves one of two sources. With a TextLayoutHelper, it caches the
 * last horizontal position computed for an offset, keyed by the offset and two flags. With a
 * FloatMapper, it sums mapped values into the same float.
 */
package unnamed

class OffsetCache {
    var cachedValue = 0f
    var cachedKey: Int
    val source: Any

    constructor(source: TextLayoutHelper) {
        this.source = source
        // -1 until a value has been cached
        cachedKey = -1
    }

    constructor(cachedKey: Int, source: FloatMapper) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun offsetFor(
        rawOffset: Int,
        coercedAtPreviousOffset: Boolean,
        coercedAtCurrentOffset: Boolean,
        layoutStartsWithEmoji: Boolean,
    ): Float {
        val c = source as TextLayoutHelper
        // The offset is checked against its line's start and end only when the previous-offset
        // flag is set.
        val isWrappedCharacterIndex = if (coercedAtPreviousOffset) {
            val lineIndex = ComposeHelpers.getLineForOffset(c.layout, rawOffset, coercedAtPreviousOffset)
            val start = c.layout.getLineStart(lineIndex)
            val end = c.getLineEnd(lineIndex)
            rawOffset == start || rawOffset == end
        } else {
            false
        }
        // The key packs the offset with a two-bit case, so offset 7 with the emoji flag set and
        // not on a line edge gives 29. The initial key of -1 never matches a nonnegative offset.
        val keyWithInfo = (rawOffset * 4) +
                if (layoutStartsWithEmoji) {
                    if (isWrappedCharacterIndex) {
                        0
                    } else {
                        1
                    }
                } else {
                    if (isWrappedCharacterIndex) {
                        2
                    } else {
                        3
                    }
                }

        if (cachedKey == keyWithInfo) {
            return cachedValue
        }
        val value = if (layoutStartsWithEmoji) {
            c.getPrimaryHorizontal(rawOffset, coercedAtPreviousOffset)
        } else {
            c.getSecondaryHorizontal(rawOffset, coercedAtPreviousOffset)
        }
        // The result is stored only when the current-offset flag is set; otherwise it is returned
        // and the cached entry is left as it was.
        if (coercedAtCurrentOffset) {
            cachedKey = keyWithInfo
            cachedValue = value
        }
        return value
    }

    suspend fun accumulateAsync(rawOffset: Float) {
        // The cached key plays no part here; each call adds the mapper's result to the running
        // value.
        val delta = (source as FloatMapper).invoke(rawOffset) as Number
        cachedValue += delta.toFloat()
    }
}
