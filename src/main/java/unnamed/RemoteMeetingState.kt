package unnamed

/** The discovered-device list DeviceStreamController publishes; it starts empty. */
object RemoteMeetingState {
    @JvmField val Default: List<TrackSnapshot> = ScanState.IDLE
}
