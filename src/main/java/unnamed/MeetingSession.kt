package unnamed

/** The meeting a DeviceStreamController streams into. */
class MeetingSession
