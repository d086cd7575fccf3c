/*
 * Plays one of several roles, chosen by the constructor. It can be a builder that collects integer
 * keys into a SparseBooleanArray for a FlagSet, a writer that appends numbers and quoted JSON
 * strings to a JsonWorker buffer, or a scroll connection that passes leftover scroll and fling to
 * a ScrollDriver. Each method casts the delegate to the type its role needs, so calling a method
 * from another role throws a ClassCastException. The fallThrough flag means built for the builder
 * and enabled for the scroll connection.
 */
package unnamed

import android.util.SparseBooleanArray

open class JsonStringWriter : ScrollConnection {
    val kind: Int
    val delegate: Any?
    var fallThrough: Boolean = false

    constructor() {
        kind = 1
        delegate = SparseBooleanArray()
    }

    constructor(delegate: JsonWorker) {
        kind = 0
        this.delegate = delegate
        fallThrough = true
    }

    constructor(kind: Int, delegate: Any?, fallThrough: Boolean) {
        this.kind = kind
        this.delegate = delegate
        this.fallThrough = fallThrough
    }

    fun add(value: Int) {
        // Keys can be added only before build; after build, reset must be called before adding
        // again.
        Assertions.checkState(!fallThrough)
        (delegate as SparseBooleanArray).append(value, true)
    }

    fun build(): FlagSet {
        Assertions.checkState(!fallThrough)
        // Marks the builder as built and hands the same SparseBooleanArray to the FlagSet.
        fallThrough = true
        return FlagSet(delegate as SparseBooleanArray)
    }

    fun reset() {
        fallThrough = false
    }

    fun writeByte(value: Byte) {
        (delegate as JsonWorker).append(value.toLong().toString())
    }

    fun writeChar(value: Char) {
        val buffer = delegate as JsonWorker
        // Reserves one slot at the current size, then writes there and advances size by one.
        buffer.ensureCapacity(buffer.size, 1)
        (buffer.content as CharArray)[buffer.size++] = value
    }

    fun writeInt(value: Int) {
        (delegate as JsonWorker).append(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        (delegate as JsonWorker).append(value.toString())
    }

    fun writeShort(value: Short) {
        (delegate as JsonWorker).append(value.toLong().toString())
    }

    fun writeJsonString(string: String) {
        val buffer = delegate as JsonWorker
        // Reserves room for the text plus two quotes; growth from escapes is reserved inside the
        // loop below.
        buffer.ensureCapacity(buffer.size, string.length + 2)
        val chars = buffer.content as CharArray
        val start = buffer.size
        val textStart = start + 1
        chars[start] = '"'
        val length = string.length
        // Copies the raw text right after the opening quote, so the no-escape path needs no
        // further copying.
        string.toCharArray(chars, textStart, 0, length)
        // Worked example: if size is 10 and the string is "ab", the opening quote goes at 10, the
        // text at 11 and 12, and textEnd is 13. With no escapes, the closing quote lands at 13 and
        // size becomes 14.
        val textEnd = length + textStart

        // Detect whether there are escapable characters.
        var containsEscapable = false
        var escapedIndex = 0 // Index of the first character that needs an escape.
        for (index in textStart until textEnd) {
            val c = chars[index]
            // A character needs escaping only when its code falls inside the marker table and its
            // marker is nonzero; codes beyond the table never do.
            containsEscapable = c.code < JsonEscapes.ESCAPE_MARKERS.size && JsonEscapes.ESCAPE_MARKERS[c.code].toInt() != 0
            if (containsEscapable) {
                escapedIndex = index
                break
            }
        }

        // If any escaping needed, put the escaped characters in by hand, unoptimized.
        if (containsEscapable) {
            // j starts at the string index of the first escapable character and escapedIndex is
            // the write position, so the output overwrites the raw copy from that point on.
            for (j in (escapedIndex - textStart) until string.length) {
                buffer.ensureCapacity(escapedIndex, 2) // Dynamically ensure capacity.
                val c = string.get(j)

                // Marker 0 copies the character as is, marker 1 writes the full sequence from
                // ESCAPE_STRINGS, and any other marker writes a backslash followed by the
                // character whose code is the marker.
                val zeroCharacter = if (c.code < JsonEscapes.ESCAPE_MARKERS.size) JsonEscapes.ESCAPE_MARKERS[c.code].toInt() else 0
                if (zeroCharacter == 0) {
                    (buffer.content as CharArray)[escapedIndex++] = c
                } else if (zeroCharacter == 1) {
                    val escapeSequence = JsonEscapes.ESCAPE_STRINGS[c.code]!!
                    buffer.ensureCapacity(escapedIndex, escapeSequence.length)
                    escapeSequence.toCharArray(buffer.content as CharArray, escapedIndex, 0, escapeSequence.length)
                    escapedIndex += escapeSequence.length
                    buffer.size = escapedIndex
                } else {
                    val target = buffer.content as CharArray
                    target[escapedIndex] = '\\'
                    target[escapedIndex + 1] = zeroCharacter.toChar()
                    escapedIndex += 2
                    buffer.size = escapedIndex
                }
            }
            buffer.ensureCapacity(escapedIndex, 1)
            (buffer.content as CharArray)[escapedIndex] = '"'
            buffer.size = escapedIndex + 1
        } else {
            chars[textEnd] = '"'
            buffer.size = textEnd + 1
        }
    }

    fun flush() {}

    fun close() {}

    override suspend fun postFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        if (!fallThrough) {
            // When disabled, no fling velocity is consumed.
            return FlingVelocity(0L)
        }
        val remaining = (delegate as ScrollDriver).fling(available)
        // The driver returns what it left over, so the result is the part of the available
        // velocity it consumed.
        return available.minus(remaining)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 3 has a custom string form, and fallThrough takes the place of the
            // delegate's text.
            3 -> if (fallThrough) "FALL_THROUGH" else delegate.toString()
            else -> super.toString()
        }
    }

    override fun postScroll(consumed: Long, source: Int, available: Long): Long {
        if (fallThrough) {
            val driver = delegate as ScrollDriver
            // Scroll is dispatched only when enabled and the scrollable is not busy; otherwise
            // nothing is consumed. The available offset is turned into an axis value, reversed if
            // needed before and after dispatch, and packed back into an offset.
            if (!driver.scrollable.isBusy()) {
                return driver.toPackedOffset(
                    driver.reverseIfNeeded(
                        driver.scrollable.dispatchDelta(driver.reverseIfNeeded(driver.toAxisValue(available)))
                    )
                )
            }
        }
        return 0L
    }
}
