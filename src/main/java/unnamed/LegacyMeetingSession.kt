package unnamed

/** The legacy meeting a headset takes part in; a fresh one means none. */
open class LegacyMeetingSession
