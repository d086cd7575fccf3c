/*
 * Every parameter of copy defaults to the receiver's current value, so a caller names only what
 * changes. Fields with no parameter, such as wifiSsid, batteryLevel or activeIdentity, are read
 * from the receiver inside the extension and pass through as they were. The settings reach the
 * constructor only through legacyDevice, which defaults to cameraSettings: copy(cameraSettings =
 * s) stores s, but when both are given, legacyDevice is stored and cameraSettings is dropped.
 */
package unnamed

/** The Kotlin callers' form of DeviceConnectionState: the no-mask copy with named arguments, and the settings under their names. */
fun DeviceConnectionState.copy(
    isConnected: Boolean = this.isConnected,
    connectionPhase: ConnectionPhase = this.connectionPhase,
    deviceKind: DeviceKind = this.deviceKind,
    deviceName: String = this.deviceName,
    deviceSerial: String = this.deviceSerial,
    deviceIp: String = this.deviceIp,
    firmwareVersion: String = this.firmwareVersion,
    activeRoomId: String = this.activeRoomId,
    cameraSettings: LegacySettings? = this.legacySettings,
    legacyDevice: LegacySettings? = cameraSettings,
    legacyMeetingConnectionState: LegacyConnectionState = this.legacyMeetingConnectionState,
    legacyMeetingSession: LegacyMeetingSession = this.legacyMeetingSession,
    lastLegacyBroadcastPushKey: String = this.lastLegacyBroadcastPushKey,
    legacyMeetingLogs: List<*> = this.legacyMeetingLogs,
    lastErrorMessage: String? = this.lastErrorMessage,
    isDiscoveringDevices: Boolean = this.isDiscoveringDevices,
    liveKitServerUrl: String = this.liveKitServerUrl,
    tokenServerUrl: String = this.tokenServerUrl,
): DeviceConnectionState = DeviceConnectionState(
    isConnected, connectionPhase, deviceKind, deviceName, deviceSerial, deviceIp, wifiSsid, preferredMeetingRoomId,
    batteryLevel, storageUsed, firmwareVersion, aiVoiceLabel, liveKitServerUrl, tokenServerUrl, activeTokenServiceUrl,
    activeRoomId, activeIdentity, legacyDevice, isLegacyRecording, isLoadingLegacySettings, legacyMeetingServerUrl,
    legacyMeetingConnectionState, legacyMeetingSession, lastLegacyBroadcastPushKey, legacyMeetingLogs, lastErrorMessage,
    isDiscoveringDevices,
)

/**
 * Both getters read the one legacySettings field, so the two names always agree.
 */
val DeviceConnectionState.cameraSettings: LegacySettings? get() = legacySettings

val DeviceConnectionState.legacyDevice: LegacySettings? get() = legacySettings
