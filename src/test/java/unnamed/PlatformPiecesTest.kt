/*
 * Checks platform pieces through their own code: color conversion against Android's ColorSpace
 * connector, RTP port pairing on real sockets, slot disposal when a measure result places, a back
 * callback after a cancelled gesture, and a per-view insets holder.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.graphics.ColorSpace as AndroidColorSpace

/** ColorTransform's conversion, the RTP channel pairing and the measure result's placing of slots. */
@RunWith(RobolectricTestRunner::class)
class PlatformPiecesTest {
    @Test
    fun colorTransformConvertsAsAndroidsConnector() {
        // Components 0.2, 0.5, 0.8 with alpha 0.6, packed in sRGB.
        val color = Color.pack(0.2f, 0.5f, 0.8f, 0.6f)
        val srgb = AndroidColorSpace.get(AndroidColorSpace.Named.SRGB)
        // One relative and one absolute intent, to check the intent is passed through by its
        // ordinal.
        for ((target, intent) in listOf(
            AndroidColorSpace.get(AndroidColorSpace.Named.DISPLAY_P3) to AndroidColorSpace.RenderIntent.RELATIVE,
            AndroidColorSpace.get(AndroidColorSpace.Named.CIE_XYZ) to AndroidColorSpace.RenderIntent.ABSOLUTE,
        )) {
            val converted = ColorTransform(ColorSpace.of(srgb), ColorSpace.of(target), intent.ordinal).convert(color)
            val expected = AndroidColorSpace.connect(srgb, target, intent).transform(Color.red(color), Color.green(color), Color.blue(color))
            assertEquals(target, Color.colorSpace(converted))
            // Each channel must be within 2e-3 of the connector's result.
            assertEquals(expected[0], Color.red(converted), 2e-3f)
            assertEquals(expected[1], Color.green(converted), 2e-3f)
            assertEquals(expected[2], Color.blue(converted), 2e-3f)
            assertEquals(Color.alpha(color), Color.alpha(converted), 2e-3f)
        }
    }

    @Test
    fun rtpChannelIsTheEvenPortWithItsControlChannelOnTheNext() {
        val channel = AndroidPlatformFactory(0).createAndOpenChannel(1) as UdpDataChannel
        val control = channel.rtcpChannel as UdpDataChannel
        try {
            // The data channel takes an even port and its control channel the next, odd one.
            assertEquals(0, channel.getLocalPort() % 2)
            assertEquals(channel.getLocalPort() + 1, control.getLocalPort())
        } finally {
            // Both are closed even if an assertion fails, freeing the ports.
            channel.close()
            control.close()
        }
    }

    @Test
    fun placingChildrenDropsTheSlotsThePassDidNotUse() {
        val owner = SubcomposeLayoutState()
        var placedWith = -1
        val result = object : wx1 {
            override val width = 10
            override val height = 20
            override fun a(): Map<Any?, Any?> = emptyMap()
            // Records owner.m at the moment of placing.
            override fun b() { placedWith = owner.m }
            override fun c(): UnaryFunction? = null
        }
        // After lookahead: slots "a" and "b" were composed, only the first is used now; "c" never was.
        owner.postLookaheadSlotIds.addAll(listOf("a", "b"))
        val disposed = mutableListOf<Any?>()
        for (id in listOf("a", "b", "c")) owner.t[id] = kotlinx.coroutines.DisposableHandle { disposed += id }
        // Delegates all to result but reports width 30, so the pass can be seen reading its size
        // from this object rather than result's 10.
        val measured = object : wx1 by result { override val width = 30 }
        val pass = SwitchingDelegate(result, owner, 1, measured, 0)
        assertEquals(30, pass.width)
        pass.b()
        assertEquals(1, placedWith)
        // Placing disposes the handles of b, unused now, and c, never composed, in that order,
        // keeping only a.
        assertEquals(listOf("b", "c"), disposed)
        assertEquals(setOf("a"), owner.t.keys)

        // The measure pass itself: slots from the used index on are dropped after placing.
        owner.slotIds.addAll(listOf("x", "y", "z"))
        // Passing 2 here leaves x and y; z, from index 2 on, is dropped.
        SwitchingDelegate(result, owner, 2, result, 1).b()
        assertEquals(listOf("x", "y"), owner.slotIds)
    }

    @Test
    fun aPlainBackPressAfterACancelledGestureRunsTheBackAction() {
        var backs = 0
        // The body collects the gesture flow to its end, then counts one back.
        val body: suspend (kotlinx.coroutines.flow.Flow<Any?>) -> Unit = { it.collect {}; backs++ }
        val actions = object : BinaryInvoker { override fun invoke(p1: Any?, p2: Any?) = ComposeCalls.call(body, p1, p2) }
        // The unconfined dispatcher starts the body on the calling thread, so no scheduler step is
        // needed before the count is read.
        val callback = BackHandlerCallback(true, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined),
            object : AnimatedValue { override fun getValue(): Any? = actions; override fun setValue(value: Any?) {} })
        callback.handleOnBackStarted(EventWrapper(0f, 0f, 0f, 0))
        callback.handleOnBackCancelled()
        // After the cancel, the plain press still leads to exactly one back.
        callback.handleOnBackPressed()
        assertEquals(1, backs)
    }

    @Test
    fun compositionsShareOneInsetsHolderPerViewWhileTheyReadIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holders = ArrayList<InsetsHolder>()
        val host = UiHost(activity, null)
        // Two reads in one composition give the same holder, bound to the activity's decor view.
        host.setContent { c -> repeat(2) { holders += AndroidPlatformFactory.rememberViewHolder(c) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(holders[0], holders[1])
        assertSame(activity.window.decorView, holders[0].view)
        // Each read counts as an accessor; disposing the composition releases both.
        assertEquals(2, holders[0].accessors)
        host.dispose()
        assertEquals(0, holders[0].accessors)
    }
}
