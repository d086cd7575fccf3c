package unnamed

/**
 * A listener the controller calls when a participant joins (kind 0: set by MeetingTaskLambda for
 * its MeetingViewModel). Its body belongs to the view model's issue and is not written here.
 */
class Callback(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun invoke() {
        throw UnsupportedOperationException("Callback kind $kind")
    }
}
