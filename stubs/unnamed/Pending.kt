/*
 * TEMPORARY placeholders, to be DELETED at merge: first-commit classes that other issues bring
 * into the build (SuspendAction: auth/stream; HeadsetConnector, DispatchingAction:
 * device). MeetingRoute needs them to exist; each holds only what the start job runs through.
 * When the first-commit file enters the build, delete its placeholder here.
 */
@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

import io.livekit.android.room.track.VideoTrack

/** Placeholder of HeadsetConnector.java: variant 1 is the app view model's initializer, the last the profile's user-name one. */
class HeadsetConnector(private val provider: ManagerProvider, private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (variant) {
        1 -> TextFieldEditor(provider)
        0, 2 -> throw UnsupportedOperationException("HeadsetConnector $variant comes with the device issue")
        else -> TextFieldController(provider)
    }
}

/** Placeholder of DispatchingAction.java: kind 0 switches bottom-bar tabs. */
class DispatchingAction(private val target: Any?, private val kind: Int, private val source: Any?) : kz0 {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0 && target != p1) (source as NavController).navigate(p1 as String, ScreenConfigFunction(10))
        if (kind == 0) return kotlin.Unit
        // The default case: bind the renderer to the track's sid and attach it.
        val renderer = target as TrackRenderer
        val track = source as VideoTrack?
        renderer.bindTrackSid(track?.sid)
        track?.addRenderer(renderer)
        return RendererAction(track, 10, renderer)
    }
}
