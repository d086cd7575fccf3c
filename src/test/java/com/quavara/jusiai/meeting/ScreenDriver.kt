package com.quavara.jusiai.meeting

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.UiNode

/** The route the screen's NavHost shows. */
fun UiNode.route() = all().single { it.kind == "NavHost" }.tag

/** Runs the main looper, its clock kept in step with the time passed, until [done] holds; after [seconds] fails with the screen's tree. */
fun UiNode.idleUntil(what: String, seconds: Int = 10, done: () -> Boolean) {
    val start = System.currentTimeMillis()
    var last = start
    while (true) {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
        last = now
        if (done()) return
        check(now - start < seconds * 1000L) { "no $what:\n" + dump() }
        Thread.sleep(20)
    }
}

/** Presses the clickable node that shows [text], as a user would, and lets the screen settle. */
fun UiNode.press(text: String) {
    (findClickable(text) ?: throw AssertionError("no \"$text\" to press:\n" + dump())).click()
    shadowOf(Looper.getMainLooper()).idle()
}
