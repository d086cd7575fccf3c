// Stand-in for the LiveKit Android SDK's view visibility (see io.livekit.android.LiveKit): a sink
// is visible while its view is shown; b recomputes that, as the SDK's posted check does.
package io.livekit.android.room.track.video

import android.view.View
import io.livekit.android.room.track.VideoSinkVisibility

class ViewVisibility(private val view: View) : VideoSinkVisibility() {
    @Volatile
    private var visible = false

    override fun isVisible() = visible

    companion object {
        @JvmStatic
        fun b(visibility: ViewVisibility) {
            visibility.visible = visibility.view.isShown
        }
    }
}
