/*
 * Plain UI stand-in: the Android CompositionLocals under the names the files read (b = LocalContext).
 */
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.platform

import unnamed.UiLocals

object AndroidCompositionLocals_androidKt {
    @JvmField val b = UiLocals.LocalContext
    @JvmField val f = UiLocals.LocalView
    @JvmField val a = UiLocals.LocalConfiguration
    @JvmField val LocalView = UiLocals.LocalView
    @JvmField val LocalConfiguration = UiLocals.LocalConfiguration
}
