/*
 * Checks the app's first screens under Robolectric with no back end. The splash gives way to the
 * poster landing screen, whose start button leads to verify_login. Back then pops through that
 * stack, and a stored refresh token sends startup straight home.
 */
package com.quavara.jusiai.meeting

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UiNode

/** Job 1: the app starts from its launcher Activity, passes the splash and leads on to login. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the work posted during setup, so the NavHost's tag shows the
        // route reached after the splash.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * single fails the test if the tree holds no NavHost or more than one.
     */
    private fun navHost(root: UiNode): UiNode = root.all().single { it.kind == "NavHost" }

    @Test
    fun splashLeadsToTheLandingScreenWhoseStartButtonOpensLogin() {
        val root = start().host.root
        assertEquals(root.dump(), "poster", navHost(root).tag)
        assertNotNull(root.dump(), root.findText("示例应用您的第一视角助手"))
        assertNotNull(root.dump(), root.findText("所见即所懂"))

        root.findClickable("开始使用")!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(root.dump(), "verify_login", navHost(root).tag)
    }

    @Test
    fun backReturnsThroughTheStackAndTheSplashIsNotOnIt() {
        val activity = start()
        val root = activity.host.root
        root.findClickable("开始使用")!!.click()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(root.dump(), "poster", navHost(root).tag)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // This second back finishes the Activity, which shows that the splash left no entry
        // beneath poster.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredLoginStartsAtHome() {
        // Only refresh_token is written to the auth_session preferences, and that alone is
        // expected to make startup choose home.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_session", Context.MODE_PRIVATE)
            .edit().putString("refresh_token", "r1").commit()
        val root = start().host.root
        assertEquals(root.dump(), "home", navHost(root).tag)
    }
}
