package unnamed

/** The stream type a device kind maps to: the same three as the announcement's Backend. */
typealias LegacySettingsType = Backend

/** A legacy headset's camera settings, as get_camera_setting answers them. */
data class LegacySettings(
    val streamRes: Int,
    val streamBitrate: Int,
    val streamFrameRate: Int,
    val dZoomValue: Int,
    val filterType: Int,
    val lightValue: Int,
    val micValue: Int,
    val ledOn: Boolean,
)
