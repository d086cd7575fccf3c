package com.quavara.jusiai.meeting

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.UiNode

/** The route the screen's NavHost shows. */
fun UiNode.route() = all().single { it.kind == "NavHost" }.tag

/** Runs the main looper, its clock going on with the time passed, until [done] holds; after 10 s fails with the screen's tree. */
fun UiNode.idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "no $what:\n" + dump() }
        Thread.sleep(20)
    }
}

/** Presses the clickable node that shows [text], as a user would, and lets the screen settle. */
fun UiNode.press(text: String) {
    (findClickable(text) ?: throw AssertionError("no \"$text\" to press:\n" + dump())).click()
    shadowOf(Looper.getMainLooper()).idle()
}
