package unnamed

/** The legacy meeting link of a connected headset. */
enum class LegacyConnectionState {
    Idle,
}
