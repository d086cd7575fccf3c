/*
 * TEMPORARY placeholder, to be DELETED at merge when the Compose-side owner's definition is in:
 * the focus owner FocusActionFunction 21 reads (its target's state and the clear callback).
 * Compile-only; no behaviour of its own.
 */
package androidx.compose.ui.focus

class b(@JvmField val f: unnamed.FocusTargetNode, @JvmField val c: kotlin.jvm.functions.Function0<*>)
