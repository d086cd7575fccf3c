/*
 * Each test builds one UI-runtime piece by hand, feeds it fixed inputs and checks the exact values
 * or calls that come out. A failure therefore points at that piece's own arithmetic or
 * bookkeeping, not at a screen. The state tests share throughParcel for the parcel round trip. The
 * other tests subclass or wrap only the collaborator whose calls they record.
 */
package unnamed

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Compose-internal pieces that hold behaviour of their own, through their own code. */
@RunWith(RobolectricTestRunner::class)
class ComposeInternalsTest {
    /**
     * Writes into a fresh Parcel and rewinds to position 0 so reading starts at the first byte
     * written. The parcel is recycled even if reading throws.
     */
    private fun <T> throughParcel(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun intStateKeepsItsValueThroughASnapshotAndAParcel() {
        val state = ParcelableIntState(1)
        val snapshot = Snapshots.takeMutableSnapshot()
        // Inside the snapshot the new value shows; outside, the old value holds until apply.
        snapshot.enter { state.setIntValue(5); assertEquals(5, state.getIntValue()) }
        assertEquals(1, state.getIntValue())
        assertTrue(snapshot.apply())
        assertEquals(5, state.getIntValue())

        // The parceled copy carries the applied value, not the initial one.
        val copy = throughParcel({ state.writeToParcel(it, 0) }, { ParcelableIntState.CREATOR.createFromParcel(it) })
        assertEquals(5, copy.getIntValue())
    }

    @Test
    fun floatStateKeepsItsValueThroughASnapshotAndAParcel() {
        val state = ParcelableFloatState(0.5f)
        val snapshot = Snapshots.takeMutableSnapshot()
        snapshot.enter { state.setFloatValue(2.5f) }
        assertEquals(0.5f, state.getFloatValue())
        assertTrue(snapshot.apply())
        assertEquals(2.5f, state.getFloatValue())

        val copy = throughParcel({ state.writeToParcel(it, 0) }, { ParcelableFloatState.CREATOR.createFromParcel(it) })
        assertEquals(2.5f, copy.getFloatValue())
    }

    @Test
    fun conflictingWritesMergeOnlyWhenEqual() {
        val state = ParcelableIntState(0)
        val same = Snapshots.takeMutableSnapshot()
        same.enter { state.setIntValue(3) }
        state.setIntValue(3)
        // Both the snapshot and the global state wrote 3, so apply merges without a conflict.
        assertTrue(same.apply())

        val other = Snapshots.takeMutableSnapshot()
        other.enter { state.setIntValue(4) }
        state.setIntValue(7)
        // The values here differ, 4 against 7, so apply fails and the global 7 stands.
        assertFalse(other.apply())
        assertEquals(7, state.getIntValue())
    }

    @Test
    fun delayedSpecStartsAfterItsDelay() {
        // A 100 ms spec behind a 50 ms delay lasts 150 ms in all. At 40 ms it still holds the
        // start value 0. At 100 ms it is 50 ms into the spec, halfway from 0 to 10. At 150 ms it
        // reaches 10.
        val spec = DelayedFactory(BasicSpecFactory(100), 50).create(Request2())

        assertEquals(150_000_000L, spec.getDurationNanos())
        assertEquals(0f, spec.valueAt(40_000_000L, 0f, 10f))
        assertEquals(5f, spec.valueAt(100_000_000L, 0f, 10f))
        assertEquals(10f, spec.valueAt(150_000_000L, 0f, 10f))
    }

    @Test
    fun canvasDrawScopeHandsAFilledRectWithItsColourToItsCanvas() {
        val drawn = ArrayList<Any>()
        val scope = CanvasDrawScope()
        // The canvas records the rectangle's edges, colour and style instead of drawing.
        scope.drawParams.canvas = object : NoOpCanvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintWrapper) {
                val p = paint.nativePaint as android.graphics.Paint
                drawn.addAll(listOf(left, top, right, bottom, p.color, p.style))
            }
        }
        // Packs two floats' raw bits into one Long, the first in the high 32 bits.
        fun packed(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

        scope.drawRect(CoroutineContextKt.argbToColor(0xFFFF0000.toInt()), packed(10f, 20f), packed(30f, 40f), 3)

        // Edges come out as left 10, top 20, right 10 + 30 = 40 and bottom 20 + 40 = 60, so the
        // second packed pair is a size, not a corner.
        assertEquals(listOf(10f, 20f, 40f, 60f, 0xFFFF0000.toInt(), android.graphics.Paint.Style.FILL), drawn)
    }

    @Test
    fun indexSetYieldsExtraIndicesThenLowAndHighBits() {
        // The order is the extra index 3, then low bits 0b101 from 10 giving 10 and 12, then high
        // bit 0 giving 10 + 64 = 74.
        assertEquals(listOf(3, 10, 12, 74), IndexSet(1L, 0b101L, 10, intArrayOf(3)).toList())
    }

    @Test
    fun dragPastTouchSlopReportsTheOverSlopThenSettlesOnRelease() {
        val source = ListSource()
        val events = ArrayList<String>()
        val at = { x: Float, y: Float -> Offset(x, y) }
        // A press at the origin, a move to (30, 40) while still pressed, then a release there.
        source.send(PointerEvent(listOf(PointerChange(1, at(0f, 0f), true, at(0f, 0f), false))))
        source.send(PointerEvent(listOf(PointerChange(1, at(30f, 40f), true, at(0f, 0f), true))))
        source.send(PointerEvent(listOf(PointerChange(1, at(30f, 40f), false, at(30f, 40f), true))))

        kotlinx.coroutines.runBlocking {
            FlingSettleCoroutine({ true }, null,
                { _, over -> events.add("drag ${Math.round(over.x * 10)},${Math.round(over.y * 10)}") },
                { _, _ -> }, { events.add("empty") }, { events.add("settled") }).run(source)
        }

        // The over-slop is scaled by ten and rounded. (19.2, 25.6) is 32 px along the move's (0.6,
        // 0.8) direction, so 18 px of the 50 px move went to the slop. The empty callback never
        // ran.
        assertEquals(listOf("drag 192,256", "settled"), events)
    }

    @Test
    fun relativePlacementMirrorsXInRightToLeftOnly() {
        val placed = ArrayList<Long>()
        val child = object : PlacedElement() {
            override fun placeWithLayer(position: Long, zIndex: Float, layerBlock: Any?) { placed.add(position) }
        }
        child.measuredWidth = 30
        val rtl = object : LayoutPlacement2() {
            override fun getLayoutDirection() = PlacementDirection.Rtl
            override fun getWidth() = 100
        }

        // Parent width 100, child width 30, x 10: the mirrored x is 100 − 30 − 10 = 60.
        // placeWithOffset keeps 10, and placeRelative mirrors as placeMirrored does.
        LayoutPlacement2.placeMirrored(rtl, child, 10, 5)
        LayoutPlacement2.placeWithOffset(rtl, child, 10, 5)
        LayoutPlacement2.placeRelative(rtl, child, CommonUtils.packOffset(10, 5))

        assertEquals(listOf(CommonUtils.packOffset(60, 5), CommonUtils.packOffset(10, 5), CommonUtils.packOffset(60, 5)), placed)
    }

    @Test
    fun frameDispatcherRunsQueuedWorkAndKeepsWhatAsksForAnotherFrame() {
        // a view in a visible window
        val view = object : android.view.View(org.robolectric.RuntimeEnvironment.getApplication()) {
            override fun getWindowVisibility() = VISIBLE
        }
        val dispatcher = FrameCallbackDispatcher(view)
        val runs = ArrayList<String>()
        // One callback returns false and one returns true; after a run only the second should stay
        // queued, with a frame still scheduled.
        dispatcher.pending.add(zl2 { runs.add("done"); false })
        dispatcher.pending.add(zl2 { runs.add("more"); true })
        dispatcher.d()
        dispatcher.scheduled = true
        dispatcher.lastFrameTime = System.nanoTime()

        dispatcher.run()

        assertEquals(listOf("done", "more"), runs)
        assertEquals(1, dispatcher.pending.size)
        assertTrue(dispatcher.scheduled)
    }

    @Test
    fun valueObserverCallsBackOnlyWhenTheValueChanges() {
        val seen = ArrayList<Any?>()
        val observer = ValueObserver { seen.add(it); Unit }
        val registry = ValueRegistry()
        val value = ObservedValue()
        registry.set(ValueKeys.observedKey, value)

        observer.observe(registry)
        // The second observe finds the same value, so the callback count stays at one.
        observer.observe(registry)

        assertEquals(listOf<Any?>(value), seen)
    }

    @Test
    fun horizontalBiasMirrorsInRightToLeft() {
        // Bias 1 puts a 100-wide item at the far end of 300: offset 200 left to right, and 0 right
        // to left, where that end is the left edge.
        assertEquals(200, HorizontalBias(1f).calculateOffset(100, 300, LayoutDirection.Ltr))
        assertEquals(0, HorizontalBias(1f).calculateOffset(100, 300, LayoutDirection.Rtl))
    }

    @Test
    fun scrollToItemDropsCachedMeasuresOnlyWhenThePositionMoves() {
        val state = ScrollListState(0, 12)
        var remeasured = 0
        state.remeasurement = Remeasurement { remeasured++ }
        state.measureCache["item"] = "size"

        // Scrolling to item 3 sets the index to 3 and the offset to 0, asks for one remeasure and
        // drops the cached measures.
        kotlinx.coroutines.runBlocking { ListStateJob(state, 3).invoke(null) }
        assertEquals(listOf(3, 0, 1), listOf(state.scrollPosition.indexState.getIntValue(), state.scrollPosition.offsetState.getIntValue(), remeasured))
        assertTrue(state.measureCache.isEmpty())

        state.measureCache["item"] = "size"
        // Scrolling again to the item already shown changes nothing, so the cached measure stays.
        kotlinx.coroutines.runBlocking { ListStateJob(state, 3).invoke(null) }
        assertEquals(1, state.measureCache.size)
    }
}
