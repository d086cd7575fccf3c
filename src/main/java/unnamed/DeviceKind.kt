package unnamed

/** The kind of headset a connection is made to; ordinals follow Backend (Legacy 0, LiveKit 1, Unknown 2). */
enum class DeviceKind {
    LegacyHeadset,
    LiveKitHeadset,
    Unknown,
}
