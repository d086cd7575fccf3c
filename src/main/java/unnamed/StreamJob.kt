package unnamed

/** A device announcement, parsed: where the device is, what it is and how it streams. */
data class StreamJob(
    @JvmField val ip: String,
    @JvmField val deviceId: String,
    @JvmField val name: String,
    @JvmField val firmwareVersion: String,
    @JvmField val roomId: String,
    @JvmField val livekitUrl: String?,
    @JvmField val type: Backend,
) {
    /** The legacy form: an address, an optional serial and a name; the rest keep their defaults. */
    constructor(ip: String, mask: Int, deviceId: String?, name: String) :
        this(ip, deviceId ?: "", name, "", "pending-room", null, Backend.Legacy)

    /** The last field of a legacy announcement: the key the device pushes to, or "N". */
    @JvmField var pushKey: String? = null
}
