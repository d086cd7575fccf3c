/*
 * Wraps a collector. Mode 0 forwards copies of the selected TrackSnapshot entries, and every other
 * mode forwards each non-null value unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SelectedItemFilter(
    val upstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Copies keep only id, name, type and source. An empty list is still emitted when
            // nothing is selected.
            0 -> {
                // 只转发选中项的副本
                val snapshots = (value as List<TrackSnapshot>)
                    .filter { it.selected }
                    .map { TrackSnapshot(it.id, it.name, it.type, it.source, 0L, null, 224) }
                upstream.emit(snapshots)
            }

            else -> if (value != null) upstream.emit(value)
        }
    }
}
