package com.quavara.jusiai.meeting

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UiNode

/** Job 1: the app starts from its launcher Activity, passes the splash and leads on to login. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun route(root: UiNode): String? = root.all().single { it.kind == "NavHost" }.tag

    @Test
    fun splashLeadsToTheLandingScreenWhoseStartButtonOpensLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.host.root

        assertEquals(root.dump(), "poster", route(root))
        assertNotNull(root.dump(), root.findText("示例应用您的第一视角助手"))
        assertNotNull(root.dump(), root.findText("所见即所懂"))

        root.findClickable("开始使用")!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(root.dump(), "verify_login", route(root))
    }
}
