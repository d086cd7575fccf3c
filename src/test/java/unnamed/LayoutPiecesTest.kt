/*
 * Calls each piece's invoke or compute method directly with hand-built inputs and checks the
 * numbers it produces. These cover observation levels, child positions, scaled sizes, path
 * elements, and state access paired with a coroutine context.
 */
package unnamed

import android.graphics.Path
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LayoutMeasureLambda, PainterModifier, LazyPathProvider and ContextualState, through their own code. */
@RunWith(RobolectricTestRunner::class)
class LayoutPiecesTest {
    @Test
    fun derivedStateReadKeepsTheShallowestLevelAndRefusesItself() {
        val self = object : StateRecord {}
        val read = object : ObservedObject {}
        val levels = ObservedMap()
        val depth = StateRecordList(5)
        // Here the recorded level works out as the depth list's size minus 2.
        val observer = LayoutMeasureLambda(self, depth, levels, 2, 0)

        // A depth size of 5 gives level 3.
        observer.invoke(read)
        assertEquals(3, levels.keys[levels.indexOf(read)])
        depth.size = 3
        // A size of 3 gives 1, lower than 3, so it replaces it. The later size of 6 would give 4,
        // but the lower 1 is kept.
        observer.invoke(read)
        depth.size = 6
        observer.invoke(read)
        assertEquals(1, levels.keys[levels.indexOf(read)])
        // Observing the record itself throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { observer.invoke(self) }
    }

    @Test
    fun rowPlacesAChildByItsOwnAlignmentBeforeTheRows() {
        // A Placeable that records the position it is placed at and returns the parent data it was
        // given.
        class Child(h: Int, private val data: Any?) : Placeable() {
            var at = -1L
            init { height = h }
            override fun getParentData() = data
            override fun placeWithLayer(position: Long, zIndex: Float, layerBlock: Any?) { at = position }
        }
        // bottom carries its own Bottom alignment; plain has none and falls back to the row's
        // CenterVertically.
        val bottom = Child(40, BoxParentData(Alignment("Bottom")))
        val plain = Child(40, null)
        val row = BoxMeasurePolicy("Row").apply { verticalAlignment = Alignment("CenterVertically") }
        val scope = object : LayoutPlacement2() {
            override fun getLayoutDirection() = PlacementDirection.Ltr
            override fun getWidth() = 200
        }

        // x comes from the positions array, 0 and 50, and y from a cross size of 100 against a
        // child height of 40. Bottom gives 100 − 40 = 60, and centering gives 60 / 2 = 30.
        LayoutMeasureLambda(arrayOf<Placeable>(bottom, plain), row, intArrayOf(0, 50), 100, 3).invoke(scope)
        assertEquals(CommonUtils.packOffset(0, 60), bottom.at)
        assertEquals(CommonUtils.packOffset(50, 30), plain.at)
    }

    @Test
    fun painterSizesToItsIntrinsicSizeScaledIntoTheConstraints() {
        val painter = object : gf2() {
            // 100 wide and 50 high, returned from d().
            var size = SizeUtil.of(100f, 50f)
            override fun d() = size
            override fun c(scope: ContentDrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {}
        }
        val modifier = PainterModifier().apply {
            this.painter = painter
            shouldSizeToIntrinsics = true
            // The scale is the smaller of the width and height ratios, so the content fits inside
            // the target in both directions.
            contentScale = o60 { src, dst -> minOf(SizeUtil.width(dst) / SizeUtil.width(src), SizeUtil.height(dst) / SizeUtil.height(src)).let { SizeUtil.of(it, it) } }
        }
        // Widths from 0 to 80, heights from 0 to 200.
        val constraints = ConstraintsUtil.of(0, 80, 0, 200)

        // The ratios are 80/100 = 0.8 and 200/50 = 4. The smaller, 0.8, turns 100×50 into 80×40,
        // which comes back as the min width and height.
        val sized = modifier.computeScaledSize(constraints)
        assertEquals(listOf(80, 40), listOf(ConstraintsUtil.minWidth(sized), ConstraintsUtil.minHeight(sized)))
        // With this size from the painter, the result is the full 80 by 200 of the constraints
        // instead of a scaled size.
        painter.size = 9205357640488583168L
        val filled = modifier.computeScaledSize(constraints)
        assertEquals(listOf(80, 200), listOf(ConstraintsUtil.minWidth(filled), ConstraintsUtil.minHeight(filled)))
    }

    @Test
    fun pathProviderGivesStartAndEndOrTheWholePath() {
        val owner = PathOwner(PathShape(Path()))
        // Kind 0 yields a START and an END element, and the END one carries the owner's shape.
        val ends = LazyPathProvider(owner, 0).invoke() as List<*>
        assertEquals(listOf(PathElement.START, PathElement.END), ends.map { (it as PathElement).kind })
        assertSame(owner.shape, (ends[1] as PathElement).shape)

        // Kind 1 on an empty Path yields no elements; once the path has a line, it yields one PATH
        // element.
        assertEquals(emptyList<Any>(), LazyPathProvider(owner, 1).invoke())
        owner.shape = PathShape(Path().apply { lineTo(10f, 10f) })
        assertEquals(PathElement.PATH, ((LazyPathProvider(owner, 1).invoke() as List<*>).single() as PathElement).kind)
    }

    @Test
    fun contextualStateHandsReadsAndWritesToItsState() {
        val state = StateHolderValue(mutableStateOf<Any?>(1))
        val context = ContextAdapter.of(Dispatchers.Unconfined)
        val scoped = ContextualState(state, context)

        // A write through ContextualState lands in the wrapped state, and a write to the state
        // reads back through it; its coroutineContext is the very context it was given.
        scoped.setValue(2)
        assertEquals(2, state.getValue())
        state.setValue(3)
        assertEquals(3, scoped.getValue())
        assertSame(context, scoped.coroutineContext)
    }
}
