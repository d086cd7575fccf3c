/*
 * Plain UI stand-in: the foundation-layout names the files call (size, padding, the Box scope,
 * the BoxWithConstraints scope). No measuring: modifiers keep the chain only.
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import unnamed.BoxScope
import unnamed.Modifiers
import unnamed.Modifier

/** fillMaxWidth / fillMaxSize elements. */
open class FillElement(@JvmField val direction: String) : Modifier()
class LayoutWeightElement(@JvmField val weight: Float) : Modifier() {
    constructor(weight: Float, fill: Boolean) : this(weight)
}

/** The Box scope instance. */
open class a : BoxScope() {
    companion object { @JvmField val a = a() }
}

/** BoxWithConstraints' scope: b() is the max height in dp. */
open class b(@JvmField val maxHeight: Float) : a() {
    fun b(): Float = maxHeight
}

/** Padding. */
object c {
    @JvmStatic fun d(modifier: Any?, padding: Any?): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun e(modifier: Any?, all: Float): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun f(modifier: Any?, horizontal: Float, vertical: Float): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun g(modifier: Any?, horizontal: Float, vertical: Float, mask: Int): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun i(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = Modifiers.keep(modifier)
}

/** Size. */
object d {
    @JvmField val a = FillElement("width")
    @JvmField val c = FillElement("size")
    @JvmStatic fun c(modifier: Any?, height: Float): Modifier = Modifiers.keep(modifier)
    /** fillMaxSize(). */
    @JvmStatic fun b(modifier: Any?): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun f(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun g(modifier: Any?, size: Float): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun j(modifier: Any?, width: Float): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun k(modifier: Any?, maxWidth: Float, mask: Int): Modifier = Modifiers.keep(modifier)
}
