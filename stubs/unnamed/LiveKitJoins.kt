// Joins for the names the LiveKit files use (DESIGN.md "Missing names"): zf2 is Compose's
// MutableState as Java sees it, made by r93.F with the policy y23.w. The same meaning as the
// owners' files give; drop whichever is the duplicate at merge.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Contravariant so that the Any? state r93.F makes fits a typed declaration, as it did in Java. */
interface zf2<in T> : MutableState<@UnsafeVariance T>

/** A snapshot state under the name zf2. */
class StateCell<T>(private val state: MutableState<T>) : zf2<T>, MutableState<T> by state

object y23 {
    @JvmField
    val w: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object r93 {
    @JvmStatic
    fun F(value: Any?, policy: SnapshotMutationPolicy<Any?>): zf2<Any?> = StateCell(mutableStateOf(value, policy))
}
