/*
 * Drives the meeting screen's control bar, screenshot saving and timed status text through their
 * top-level functions in a Robolectric activity, reading composed content back as a node tree and
 * clicking it.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The meeting screen's control bar, screenshot and status text, through MeetingComposablesKt itself. */
@RunWith(RobolectricTestRunner::class)
class MeetingControlsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A state holder with structural equality, used for the message, serial and target values.
     */
    private fun state(value: Any?) = StateFactory.create(value, MutationPolicy.structural)

    /** A control button: the column holding [label], pressed on its icon box. */
    private fun press(root: UiNode, label: String) =
        root.all().first { n -> n.children.any { it.text == label } }.all().first { it.clickable() }.click()

    @Test
    fun controlBarLabelsFollowTheStateAndPressesReachTheirActions() {
        val pressed = ArrayList<String>()
        // Each callback records its name, so the pressed list shows which action each label
        // reached and in what order.
        fun action(name: String) = object : ActionCallback {
            override fun invoke(): Any? { pressed.add(name); return kotlin.Unit }
        }
        val host = UiHost(activity, null)
        host.setContent { c ->
            MeetingComposablesKt.drawControlBar(r22.a, false, false,
                false, action("mute"), action("video"),
                action("snapshot"), action("rotate"), c, 0)
        }
        idle()
        val root = host.root
        // With every flag false the bar shows these four labels; the dump in the message shows the
        // tree when one is missing.
        for (label in listOf("静音", "停止视频", "一键截图", "横屏")) assertNotNull(root.dump(), root.findText(label))

        press(root, "静音")
        press(root, "停止视频")
        press(root, "一键截图")
        press(root, "横屏")
        idle()
        // The labels map in order to mute, video, snapshot and rotate.
        assertEquals(listOf("mute", "video", "snapshot", "rotate"), pressed)
        host.dispose()
    }

    @Test
    fun screenshotIsSavedThroughMediaStoreOrReportsNothingToCapture() {
        val message = state(null)
        val serial = state(0)
        val target = state(null)
        val view = FrameLayout(activity)
        // A view that was never laid out has no pixels: nothing to capture.
        MeetingComposablesKt.saveScreenshot(ScreenshotController(), activity, target, view, message, serial)
        // With no target set and zero size, the first call only reports that nothing can be
        // captured.
        assertEquals("暂无可抓拍画面", message.getValue())

        // An exact 64 by 48 measure and layout gives the view pixels to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 64, 48)
        target.setValue(view)
        MeetingComposablesKt.saveScreenshot(ScreenshotController(), activity, target, view, message, serial)
        assertEquals("已保存到相册", message.getValue())
        // Two calls, each setting a message, leave the serial at 2.
        assertEquals(2, serial.getValue())
        // The saved image must appear as a MediaStore row whose display name has the app's prefix
        // and a .jpg ending.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name", "relative_path"), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(0), it.getString(0).startsWith("acme_meeting_") && it.getString(0).endsWith(".jpg"))
        }
    }

    @Test
    fun statusTextClearsAfterOnePointSixSeconds() = runBlocking {
        val message = state(null)
        val serial = state(0)
        MeetingComposablesKt.setStatusMessage(message, serial, "已复制")
        val started = System.nanoTime()
        // Runs in real time under runBlocking, so the elapsed nanoTime shows the wait lasted at
        // least 1600 ms before the message was cleared.
        callBlock(MultiActionCoroutine(serial, message, null, 8), this)
        assertNull(message.getValue())
        assertTrue((System.nanoTime() - started) / 1_000_000 >= 1600)
    }
}
