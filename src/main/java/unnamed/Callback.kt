package unnamed

/**
 * A listener called back without arguments. Kind 0 (set by MeetingTaskLambda for its
 * MeetingViewModel, called by the LiveKit controller when a participant joins): a start-mode
 * meeting whose stream was lost retries it.
 */
class Callback(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun invoke() {
        when (kind) {
            0 -> (owner as MeetingViewModel).retryStreamIfNeeded()
            else -> throw UnsupportedOperationException("Callback kind $kind")
        }
    }
}
