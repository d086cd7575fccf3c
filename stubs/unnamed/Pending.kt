/*
 * TEMPORARY placeholders, to be DELETED at merge: first-commit classes that other issues bring
 * into the build. When the first-commit file enters the build, delete its placeholder here.
 */
@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

/** Placeholder of MeetingComposablesKt.java (meeting-ui): the end-meeting guard RoomSessionLambda 6 calls. */
object MeetingComposablesKt {
    @JvmStatic fun runGuardedAction(viewModel: MeetingViewModel, onDone: ActionCallback, leaving: AnimatedValue): Unit = pending()
}
