/*
 * Runs one of two list-state jobs chosen by kind. Kind 0, made by the first constructor, jumps the
 * scroll position to a fixed index at offset zero. Every other kind animates the animated offset
 * back to 0f.
 */
package unnamed

class ListStateJob : suspend (Any?) -> Unit {
    val kind: Int
    val state: ScrollListState
    val index: Int

    constructor(state: ScrollListState, index: Int) {
        kind = 0
        this.state = state
        this.index = index
    }

    constructor(kind: Int, state: ScrollListState) {
        this.kind = kind
        this.state = state
        index = 0
    }

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Worked example: at index 5 with offset 0, a jump to index 5 keeps the cache, but
                // at index 5 with offset 12 the cache is cleared.
                val position = state.scrollPosition
                // Cached measurements are dropped only when the position really changes
                if ((position.indexState as IntState).getIntValue() != index ||
                    (position.offsetState as IntState).getIntValue() != 0
                ) {
                    state.measureCache.clear()
                }
                position.requestPosition(index, 0)
                // After the position request, the last known key is cleared and a remeasure is
                // forced, but only when a remeasurement is attached.
                position.lastKnownKey = null
                state.remeasurement?.forceRemeasure()
            }
            1 -> {
                AnimationHelpers.animateTo(state.animatedOffset, 0f, ComposeHelpers.animationSpec(1, 0.5f))
            }
            else -> {
                AnimationHelpers.animateTo(state.animatedOffset, 0f, ComposeHelpers.animationSpec(1, 0.5f))
            }
        }
    }
}
