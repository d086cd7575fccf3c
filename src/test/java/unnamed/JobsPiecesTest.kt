/*
 * Exercises three job and locking pieces on their own: error handling looked up through a parent
 * chain, a cancel handler's unlocking of a Mutex, and a one-slot pending offset held against an
 * event flow's indexes.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JobsPiecesTest {
    @Test
    fun rootDeferredHandlesErrorsWhenAnAncestorDoes() {
        val top = JobCore(true)
        val middle = object : JobCore(true) {
            // middle refuses errors itself, so the true result below must come from top, to which
            // it is attached.
            override fun handlesErrors() = false
        }
        middle.attachTo(top)
        assertTrue(RootDeferred(middle).handlesErrors())
        // A chain that ends in null has no handler anywhere and reports false.
        assertFalse(RootDeferred(RootDeferred(null)).handlesErrors())
    }

    @Test
    fun cancelHandlerKindZeroUnlocksForTheNullOwnerAndOtherKindsClearTheOwnerFirst() {
        val mutex = Mutex()
        Mutex.ownerUpdater.set(mutex, "a")
        // With owner "a" set, kind 0 throws IllegalStateException; kind 1 on the next line does
        // not.
        assertThrows(IllegalStateException::class.java) { CancelHandler(mutex, null, 0).invoke(null) }
        CancelHandler(mutex, null, 1).invoke(null)
        Mutex.ownerUpdater.set(mutex, null)
        // With the owner null, kind 0 unlocks once, and the repeat below throws.
        CancelHandler(mutex, null, 0).invoke(null)
        assertThrows(IllegalStateException::class.java) { CancelHandler(mutex, null, 0).invoke(null) }
    }

    @Test
    fun pendingSeekHandlerHoldsOneOffsetUntilDrained() {
        val flow = EventFlows.newEventFlow<Unit>(0, 1, null, 5)
        // replayIndex 4 and minCollectorIndex 7 differ, so the effect of accepting on each can be
        // traced.
        flow.replayIndex = 4
        flow.minCollectorIndex = 7
        val slot = PendingSeekHandler()
        // Accepting takes replay index 4 as the offset and lowers minCollectorIndex from 7 to 4.
        assertTrue(slot.tryAccept(flow))
        assertEquals(4L, slot.pendingOffset)
        assertEquals(4L, flow.minCollectorIndex)
        // While an offset is pending, a second accept is refused.
        assertFalse(slot.tryAccept(flow))
        slot.drain(flow)
        // Draining empties the slot, which shows as -1.
        assertEquals(-1L, slot.pendingOffset)
        flow.replayIndex = 9
        assertTrue(slot.tryAccept(flow))
        assertEquals(9L, slot.pendingOffset)
        // The new offset 9 is taken, but minCollectorIndex is not raised to 9 and stays at 4.
        assertEquals(4L, flow.minCollectorIndex)
    }
}
