// Joins for the names the LiveKit files use (DESIGN.md "Missing names"): r93.F makes the
// Compose adapter's zf2 state (Compose.kt) with the policy y23.w.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy


object y23 {
    @JvmField
    val w: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object r93 {
    @JvmStatic
    fun F(value: Any?, policy: SnapshotMutationPolicy<Any?>): zf2<Any?> = zf2(mutableStateOf(value, policy))
}
