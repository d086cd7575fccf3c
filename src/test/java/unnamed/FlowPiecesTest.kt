/*
 * Drives single pieces of flow, press, motion and timed-attempt code directly, each with a small
 * hand-built fixture, under runTest or runBlocking. Inside runTest, delays advance a virtual
 * clock, so the timing checks count virtual milliseconds and cost no real time.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class FlowPiecesTest {
    @Test
    fun transformLatestCancelsTheRunOfTheEarlierValue() = runTest {
        // 1 is emitted at time 0 and 2 at time 10.
        val upstream = flow { emit(1); kotlinx.coroutines.delay(10); emit(2) }
        // Each value's block waits 50 ms before emitting. When 2 arrives at 10 ms, the block for 1
        // is still waiting and is cancelled, so only 2 reaches emit.
        val out = TransformLatestFlow(upstream) { v -> kotlinx.coroutines.delay(50); emit(v) }.toList()
        assertEquals(listOf<Any?>(2), out)
    }

    @Test
    fun aRestartedPressCountsOnceAndRedrawsOnlyOnChange() = runTest(UnconfinedTestDispatcher()) {
        val pressed = IntHolder()
        val indicator = InteractionIndicator()
        val source = InteractionEmitter()
        backgroundScope.launch { source.interactions.collect(ScopedTask(pressed, IntHolder(), IntHolder(), indicator, 2) as FlowCollector<Listener>) }
        val state = TypedMutableState<PressEvent?>(mutableStateOf(null))
        // Two presses follow at positions 1 and 2; the second restarts the first, so the press
        // count below stays at 1.
        restartPress(state, 1L, source)
        restartPress(state, 2L, source)
        assertEquals(1, pressed.value)
        assertTrue(indicator.pressed)
        assertEquals(3, indicator.redraws)
        // state.value holds the latest press, and the same press is released twice.
        repeat(2) { source.emit(PressReleased(state.value!!)) }
        assertFalse(indicator.pressed)
        // The two releases cost only one more redraw, 3 to 4: the second release finds the
        // indicator already released.
        assertEquals(4, indicator.redraws)
    }

    @Test
    fun pressInsideAScrollableContainerShowsAfterTheTapDelay() = runTest {
        val click = ClickableNode().apply { isAttached = true; parent = ScrollableContainer() }
        click.layoutNode = LayoutTreeNode(NodeChain(ModifierNode().apply { aggregateChildKindSet = 0x40000 }, click), null)
        // A launch under runTest is only queued, so it starts when time is advanced below.
        launch { pressFeedback(click, 5L, InteractionEmitter()) }
        // Advancing by the tap delay minus 1 stops just short of it, so no press is shown yet. Two
        // more milliseconds move past it, and the press appears with position 5.
        advanceTimeBy(ClickTiming.TAP_INDICATION_DELAY - 1)
        assertNull(click.pressInteraction)
        advanceTimeBy(2)
        assertEquals(5L, click.pressInteraction!!.position)
    }

    @Test
    fun aCancelledBlockEndsIdleWhileTheOuterScopeIsActive() = runBlocking {
        val status = TypedMutableState<MotionStatus>(mutableStateOf(null))
        val step = object : MotionStep {}
        // Throws java.util.concurrent.CancellationException, which Kotlin's CancellationException
        // aliases on the JVM, as a cancelled block would.
        val action = MotionAction { _, _, _, _, _ -> throw CancellationException("stopped") }
        val work = CancellableWork(MotionState(null, status), EmptyCoroutineContext, MotionSpec(0), action, step, step, object : MotionOptions {}, null)
        // The outer runBlocking scope is still active, and callBlock returns Unit rather than
        // rethrowing the cancellation.
        assertSame(kotlin.Unit, callBlock(work, this))
        assertEquals(MotionStatus.IDLE, status.value)
    }

    @Test
    fun anAttemptOutOfTimeEndsWithReasonOneAndReleases() = runTest {
        val owner = AttemptOwner<String, String>({ AttemptConfig(it) }, AttemptContext("id", null, AttemptConfig(null), 0L, 0L, false))
        val done = mutableListOf<String>()
        // With a 50 ms limit, the 100 ms block runs out of time: reason is 1 and the callback is
        // not called.
        val slow = owner.timedAttempt("in", AttemptRequest("t", { kotlinx.coroutines.delay(100); "late" }), 50) { done += it }
        // The immediate block finishes in time: reason is 2 and "ok" goes to the callback.
        val quick = owner.timedAttempt("in", AttemptRequest("t", { "ok" }), 50) { done += it }
        assertEquals(1, slow.reason)
        assertEquals(2, quick.reason)
        assertEquals(listOf("ok"), done)
        // readyState is false once both attempts have ended.
        assertFalse(owner.readyState.value)
    }
}
