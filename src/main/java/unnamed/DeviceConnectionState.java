/*
 * Immutable snapshot of a device and its meeting session: link status and phase, device identity
 * and network details, server addresses, active room and identity, and a block of legacy-meeting
 * state. All fields are final, and copy builds a new instance whose bit mask decides, field by
 * field, whether to keep the old value or take an argument. The constructor derives deviceId and
 * active from the serial and room id, so in every copy they follow those two fields. equals,
 * hashCode and toString cover every stored field except the two derived ones, and the no-argument
 * constructor gives a disconnected default.
 */
package unnamed;

import java.util.List;

public final class DeviceConnectionState {
    public final boolean isConnected;
    public final ConnectionPhase connectionPhase;
    public final DeviceKind deviceKind;
    public final String deviceName;
    public final String deviceSerial;
    public final String deviceIp;
    public final String wifiSsid;
    public final String preferredMeetingRoomId;
    /**
     * Compared with Float.compare in equals, so two NaN values count as equal while 0.0f and -0.0f
     * do not.
     */
    public final float batteryLevel;
    /**
     * copy always carries this over unchanged, like batteryLevel; only the constructor sets a new
     * value.
     */
    public final float storageUsed;
    public final String firmwareVersion;
    public final String aiVoiceLabel;
    public final String liveKitServerUrl;
    public final String tokenServerUrl;
    public final String activeTokenServiceUrl;
    public final String activeRoomId;
    /** SuspendAction's names: the device id is its serial; active while the device announces a push (a room id). */
    public final String deviceId;
    /**
     * Derived rather than passed in: true only when activeRoomId is non-null and non-empty, so an
     * empty room id counts as inactive.
     */
    public final boolean active;

    /**
     * Plain accessor for the field; isLegacyHeadsetConnected also needs deviceKind to be
     * LegacyHeadset.
     */
    public final boolean isConnected() {
        return isConnected;
    }
    public final String activeIdentity;
    public final LegacySettings legacySettings;
    public final boolean isLegacyRecording;
    public final boolean isLoadingLegacySettings;
    public final String legacyMeetingServerUrl;
    public final LegacyConnectionState legacyMeetingConnectionState;
    public final LegacyMeetingSession legacyMeetingSession;
    /**
     * copy resets this to an empty string unless mask bit 8388608 is set, as it does for wifiSsid,
     * activeTokenServiceUrl and activeIdentity.
     */
    public final String lastLegacyBroadcastPushKey;
    /**
     * Held as a raw List. equals compares it with CommonUtils.areEqual, while hashCode calls its
     * hashCode directly, so it must not be null when hashing.
     */
    public final List legacyMeetingLogs;
    /**
     * May be null, as in the default state; hashCode counts a null here as 0.
     */
    public final String lastErrorMessage;
    public final boolean isDiscoveringDevices;

    /**
     * Stores every argument by reference as given, with no checks, and computes deviceId and
     * active from deviceSerial and activeRoomId.
     */
    public DeviceConnectionState(boolean isConnected, ConnectionPhase connectionPhase, DeviceKind deviceKind,
                                 String deviceName, String deviceSerial, String deviceIp, String wifiSsid,
                                 String preferredMeetingRoomId, float batteryLevel, float storageUsed,
                                 String firmwareVersion, String aiVoiceLabel, String liveKitServerUrl,
                                 String tokenServerUrl, String activeTokenServiceUrl, String activeRoomId,
                                 String activeIdentity, LegacySettings legacySettings, boolean isLegacyRecording,
                                 boolean isLoadingLegacySettings, String legacyMeetingServerUrl,
                                 LegacyConnectionState legacyMeetingConnectionState,
                                 LegacyMeetingSession legacyMeetingSession, String lastLegacyBroadcastPushKey,
                                 List legacyMeetingLogs, String lastErrorMessage, boolean isDiscoveringDevices) {
        this.isConnected = isConnected;
        this.connectionPhase = connectionPhase;
        this.deviceKind = deviceKind;
        this.deviceName = deviceName;
        this.deviceSerial = deviceSerial;
        this.deviceIp = deviceIp;
        this.wifiSsid = wifiSsid;
        this.preferredMeetingRoomId = preferredMeetingRoomId;
        this.batteryLevel = batteryLevel;
        this.storageUsed = storageUsed;
        this.firmwareVersion = firmwareVersion;
        this.aiVoiceLabel = aiVoiceLabel;
        this.liveKitServerUrl = liveKitServerUrl;
        this.tokenServerUrl = tokenServerUrl;
        this.activeTokenServiceUrl = activeTokenServiceUrl;
        this.activeRoomId = activeRoomId;
        // deviceId is always the serial, so a copy that changes deviceSerial changes it too.
        this.deviceId = deviceSerial;
        this.active = activeRoomId != null && !activeRoomId.isEmpty();
        this.activeIdentity = activeIdentity;
        this.legacySettings = legacySettings;
        this.isLegacyRecording = isLegacyRecording;
        this.isLoadingLegacySettings = isLoadingLegacySettings;
        this.legacyMeetingServerUrl = legacyMeetingServerUrl;
        this.legacyMeetingConnectionState = legacyMeetingConnectionState;
        this.legacyMeetingSession = legacyMeetingSession;
        this.lastLegacyBroadcastPushKey = lastLegacyBroadcastPushKey;
        this.legacyMeetingLogs = legacyMeetingLogs;
        this.lastErrorMessage = lastErrorMessage;
        this.isDiscoveringDevices = isDiscoveringDevices;
    }

    /**
     * Builds a new state field by field. Where bit 1 << k of mask is set, with k the field's
     * position in the constructor, the old value from state is kept; otherwise the argument is
     * used. Fields without an argument get a fixed value instead: an empty string for wifiSsid,
     * activeTokenServiceUrl, activeIdentity and lastLegacyBroadcastPushKey, and false for the two
     * legacy booleans. Example: mask 67108863 sets bits 0 through 25, so everything is kept except
     * isDiscoveringDevices, which comes from the argument.
     */
    public static DeviceConnectionState copy(DeviceConnectionState state, boolean isConnected, ConnectionPhase connectionPhase, DeviceKind deviceKind, String deviceName, String deviceSerial, String deviceIp, String firmwareVersion, String activeRoomId, LegacySettings legacySettings, LegacyConnectionState legacyMeetingConnectionState, LegacyMeetingSession legacyMeetingSession, List legacyMeetingLogs, String lastErrorMessage, boolean isDiscoveringDevices, int mask) {
        // Bits 0 to 5 (values 1 to 32) guard isConnected, connectionPhase, deviceKind, deviceName,
        // deviceSerial and deviceIp, in that order.
        boolean newIsConnected = (mask & 1) != 0 ? state.isConnected : isConnected;
        ConnectionPhase newConnectionPhase = (mask & 2) != 0 ? state.connectionPhase : connectionPhase;
        DeviceKind newDeviceKind = (mask & 4) != 0 ? state.deviceKind : deviceKind;
        String newDeviceName = (mask & 8) != 0 ? state.deviceName : deviceName;
        String newDeviceSerial = (mask & 16) != 0 ? state.deviceSerial : deviceSerial;
        String newDeviceIp = (mask & 32) != 0 ? state.deviceIp : deviceIp;
        // Bit 64 keeps the old SSID; with it clear the SSID becomes an empty string, since copy
        // has no SSID argument.
        String newWifiSsid = (mask & 64) != 0 ? state.wifiSsid : "";
        // Bits 128, 256, 512, 2048, 4096, 8192 and 1048576 are never tested. So
        // preferredMeetingRoomId, batteryLevel, storageUsed, aiVoiceLabel, liveKitServerUrl,
        // tokenServerUrl and legacyMeetingServerUrl always come from state.
        String newPreferredMeetingRoomId = state.preferredMeetingRoomId;
        float newBatteryLevel = state.batteryLevel;
        float newStorageUsed = state.storageUsed;
        String newFirmwareVersion = (mask & 1024) != 0 ? state.firmwareVersion : firmwareVersion;
        String newAiVoiceLabel = state.aiVoiceLabel;
        String newLiveKitServerUrl = state.liveKitServerUrl;
        String newTokenServerUrl = state.tokenServerUrl;
        String newActiveTokenServiceUrl = (mask & 16384) != 0 ? state.activeTokenServiceUrl : "";
        // Bit 32768 keeps the room id; a new room id also changes the derived active flag in the
        // result.
        String newActiveRoomId = (mask & 32768) != 0 ? state.activeRoomId : activeRoomId;
        String newActiveIdentity = (mask & 65536) != 0 ? state.activeIdentity : "";
        LegacySettings newLegacySettings = (mask & 131072) != 0 ? state.legacySettings : legacySettings;
        // Bits 262144 and 524288 keep the two legacy booleans; with a bit clear, that flag becomes
        // false.
        boolean newIsLegacyRecording = (mask & 262144) != 0 ? state.isLegacyRecording : false;
        boolean newIsLoadingLegacySettings = (mask & 524288) != 0 ? state.isLoadingLegacySettings : false;
        String newLegacyMeetingServerUrl = state.legacyMeetingServerUrl;
        LegacyConnectionState newLegacyMeetingConnectionState = (mask & 2097152) != 0 ? state.legacyMeetingConnectionState : legacyMeetingConnectionState;
        // Bits 2097152 and 4194304 keep the legacy connection state and the session object.
        LegacyMeetingSession newLegacyMeetingSession = (mask & 4194304) != 0 ? state.legacyMeetingSession : legacyMeetingSession;
        String newLastLegacyBroadcastPushKey = (mask & 8388608) != 0 ? state.lastLegacyBroadcastPushKey : "";
        List newLegacyMeetingLogs = (mask & 16777216) != 0 ? state.legacyMeetingLogs : legacyMeetingLogs;
        // With bit 33554432 clear the argument is used even when it is null, which clears an
        // earlier error message.
        String newLastErrorMessage = (mask & 33554432) != 0 ? state.lastErrorMessage : lastErrorMessage;
        boolean newIsDiscoveringDevices = (mask & 67108864) != 0 ? state.isDiscoveringDevices : isDiscoveringDevices;
        return new DeviceConnectionState(newIsConnected, newConnectionPhase, newDeviceKind, newDeviceName, newDeviceSerial, newDeviceIp, newWifiSsid, newPreferredMeetingRoomId, newBatteryLevel, newStorageUsed, newFirmwareVersion, newAiVoiceLabel, newLiveKitServerUrl, newTokenServerUrl, newActiveTokenServiceUrl, newActiveRoomId, newActiveIdentity, newLegacySettings, newIsLegacyRecording, newIsLoadingLegacySettings, newLegacyMeetingServerUrl, newLegacyMeetingConnectionState, newLegacyMeetingSession, newLastLegacyBroadcastPushKey, newLegacyMeetingLogs, newLastErrorMessage, newIsDiscoveringDevices);
    }

    /** The compiled default-argument name of copy: the same mask rules. */
    public static DeviceConnectionState copy$default(DeviceConnectionState state, boolean isConnected, ConnectionPhase connectionPhase, DeviceKind deviceKind, String deviceName, String deviceSerial, String deviceIp, String firmwareVersion, String activeRoomId, LegacySettings legacySettings, LegacyConnectionState legacyMeetingConnectionState, LegacyMeetingSession legacyMeetingSession, List legacyMeetingLogs, String lastErrorMessage, boolean isDiscoveringDevices, int mask) {
        return copy(state, isConnected, connectionPhase, deviceKind, deviceName, deviceSerial, deviceIp, firmwareVersion, activeRoomId, legacySettings, legacyMeetingConnectionState, legacyMeetingSession, legacyMeetingLogs, lastErrorMessage, isDiscoveringDevices, mask);
    }

    /**
     * True only when the kind is LegacyHeadset and the link is up; a LegacyHeadset kind while
     * disconnected gives false.
     */
    public final boolean isLegacyHeadsetConnected() {
        return deviceKind == DeviceKind.LegacyHeadset && isConnected;
    }

    /**
     * Compares every stored field: enum fields by identity, floats with Float.compare and the rest
     * with CommonUtils.areEqual. deviceId and active are skipped, but they follow from
     * deviceSerial and activeRoomId, which are compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceConnectionState)) {
            return false;
        }
        DeviceConnectionState deviceConnectionState = (DeviceConnectionState) other;
        return isConnected == deviceConnectionState.isConnected && connectionPhase == deviceConnectionState.connectionPhase && deviceKind == deviceConnectionState.deviceKind && CommonUtils.areEqual(deviceName, deviceConnectionState.deviceName) && CommonUtils.areEqual(deviceSerial, deviceConnectionState.deviceSerial) && CommonUtils.areEqual(deviceIp, deviceConnectionState.deviceIp) && CommonUtils.areEqual(wifiSsid, deviceConnectionState.wifiSsid) && CommonUtils.areEqual(preferredMeetingRoomId, deviceConnectionState.preferredMeetingRoomId) && Float.compare(batteryLevel, deviceConnectionState.batteryLevel) == 0 && Float.compare(storageUsed, deviceConnectionState.storageUsed) == 0 && CommonUtils.areEqual(firmwareVersion, deviceConnectionState.firmwareVersion) && CommonUtils.areEqual(aiVoiceLabel, deviceConnectionState.aiVoiceLabel) && CommonUtils.areEqual(liveKitServerUrl, deviceConnectionState.liveKitServerUrl) && CommonUtils.areEqual(tokenServerUrl, deviceConnectionState.tokenServerUrl) && CommonUtils.areEqual(activeTokenServiceUrl, deviceConnectionState.activeTokenServiceUrl) && CommonUtils.areEqual(activeRoomId, deviceConnectionState.activeRoomId) && CommonUtils.areEqual(activeIdentity, deviceConnectionState.activeIdentity) && CommonUtils.areEqual(legacySettings, deviceConnectionState.legacySettings) && isLegacyRecording == deviceConnectionState.isLegacyRecording && isLoadingLegacySettings == deviceConnectionState.isLoadingLegacySettings && CommonUtils.areEqual(legacyMeetingServerUrl, deviceConnectionState.legacyMeetingServerUrl) && legacyMeetingConnectionState == deviceConnectionState.legacyMeetingConnectionState && CommonUtils.areEqual(legacyMeetingSession, deviceConnectionState.legacyMeetingSession) && CommonUtils.areEqual(lastLegacyBroadcastPushKey, deviceConnectionState.lastLegacyBroadcastPushKey) && CommonUtils.areEqual(legacyMeetingLogs, deviceConnectionState.legacyMeetingLogs) && CommonUtils.areEqual(lastErrorMessage, deviceConnectionState.lastErrorMessage) && isDiscoveringDevices == deviceConnectionState.isDiscoveringDevices;
    }

    /**
     * Folds the fields in constructor order, multiplying by 31 between steps, with HashUtils and
     * DimensionUtil helpers for the string, boolean and float fields. Only legacySettings and
     * lastErrorMessage get a null check, and a null there adds 0. connectionPhase, deviceKind,
     * legacyMeetingConnectionState, legacyMeetingSession and legacyMeetingLogs have hashCode
     * called on them directly, so they must be non-null here.
     */
    @Override
    public final int hashCode() {
        int connectedHash = Boolean.hashCode(this.isConnected) * 31;
        int phaseHash = (connectionPhase.hashCode() + connectedHash) * 31;
        int deviceHash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString((this.deviceKind.hashCode() + phaseHash) * 31, 31, deviceName), 31, deviceSerial), 31, deviceIp), 31, wifiSsid), 31, preferredMeetingRoomId);
        int batteryHash = DimensionUtil.combineFloat(this.batteryLevel, deviceHash, 31);
        int serverHash = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(DimensionUtil.combineFloat(storageUsed, batteryHash, 31), 31, firmwareVersion), 31, aiVoiceLabel), 31, liveKitServerUrl), 31, tokenServerUrl), 31, activeTokenServiceUrl), 31,
                activeRoomId), 31, activeIdentity);
        LegacySettings legacySettings = this.legacySettings;
        int legacyHash = HashUtils.combineString(HashUtils.combineBoolean(HashUtils.combineBoolean((serverHash + (legacySettings == null ? 0 : legacySettings.hashCode())) * 31, 31, isLegacyRecording), 31, isLoadingLegacySettings), 31, legacyMeetingServerUrl);
        int connectionHash = (legacyMeetingConnectionState.hashCode() + legacyHash) * 31;
        int sessionHash = HashUtils.combineString((legacyMeetingSession.hashCode() + connectionHash) * 31, 31, lastLegacyBroadcastPushKey);
        int logsHash = (legacyMeetingLogs.hashCode() + sessionHash) * 31;
        String lastErrorMessage = this.lastErrorMessage;
        int errorHash = (logsHash + (lastErrorMessage != null ? lastErrorMessage.hashCode() : 0)) * 31;
        return Boolean.hashCode(isDiscoveringDevices) + errorHash;
    }

    /**
     * Lists every stored field in constructor order; deviceId and active are left out.
     */
    @Override
    public final String toString() {
        return "DeviceConnectionState(isConnected=" + this.isConnected + ", connectionPhase=" + this.connectionPhase + ", deviceKind=" + this.deviceKind + ", deviceName=" + this.deviceName + ", deviceSerial=" + this.deviceSerial + ", deviceIp=" + this.deviceIp + ", wifiSsid=" + this.wifiSsid + ", preferredMeetingRoomId=" + this.preferredMeetingRoomId + ", batteryLevel=" + this.batteryLevel + ", storageUsed=" + this.storageUsed + ", firmwareVersion=" + this.firmwareVersion + ", aiVoiceLabel=" + this.aiVoiceLabel + ", liveKitServerUrl=" + this.liveKitServerUrl + ", tokenServerUrl=" + this.tokenServerUrl + ", activeTokenServiceUrl=" + this.activeTokenServiceUrl + ", activeRoomId=" + this.activeRoomId + ", activeIdentity=" + this.activeIdentity + ", legacySettings=" + this.legacySettings + ", isLegacyRecording=" + this.isLegacyRecording + ", isLoadingLegacySettings=" + this.isLoadingLegacySettings + ", legacyMeetingServerUrl=" + this.legacyMeetingServerUrl + ", legacyMeetingConnectionState=" + this.legacyMeetingConnectionState + ", legacyMeetingSession=" + this.legacyMeetingSession + ", lastLegacyBroadcastPushKey=" + this.lastLegacyBroadcastPushKey + ", legacyMeetingLogs=" + this.legacyMeetingLogs + ", lastErrorMessage=" + this.lastErrorMessage + ", isDiscoveringDevices=" + this.isDiscoveringDevices + ")";
    }

    /**
     * Delegates to the int constructor with 0 to build the default state.
     */
    public DeviceConnectionState() {
        this(0);
    }

    public DeviceConnectionState(int unusedDuplicate) {
        // Defaults are disconnected, kind Unknown, and empty strings for serial, IP, SSID, token
        // service URL, room id and identity. legacySettings and lastErrorMessage are null, the
        // legacy connection is Idle, the session is a fresh LegacyMeetingSession and the log list
        // is EmptyItems.INSTANCE, so active starts false.
        this(false, ConnectionPhase.DISCONNECTED, DeviceKind.Unknown, "Nova headwear", "", "", "", "pending-room", 0.85f, 0.42f, "V 1.0.2", "\u9ed8\u8ba4\u5973\u58f0", "wss://nova-test.livekit.example", "https://meet.nova.example", "", "", "", null, false, false, "https://service.nova.example", LegacyConnectionState.Idle, new LegacyMeetingSession(), "", EmptyItems.INSTANCE, null, false);
    }
}
