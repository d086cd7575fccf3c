/*
 * Compile-only placeholder: the focus owner FocusActionFunction 21 reads (its target's state and
 * the clear callback); no job of the app runs that kind.
 * Compile-only; no behaviour of its own.
 */
package androidx.compose.ui.focus

class b(@JvmField val f: unnamed.FocusTargetNode, @JvmField val c: kotlin.jvm.functions.Function0<*>)
