package unnamed

/**
 * A device seen by discovery, as the device list shows it. The Kotlin callers read the first four
 * fields as id, name, type and source, and the address as address.
 */
data class TrackSnapshot(
    @JvmField val ip: String,
    @JvmField val deviceId: String,
    @JvmField val displayName: String,
    @JvmField val backend: Backend,
    @JvmField val firstSeen: Long,
    @JvmField val lastSeen: Long?,
    @JvmField val selected: Boolean = false,
) {
    /** The compiled default-argument form: the mask's fields beyond lastSeen keep their defaults. */
    constructor(ip: String, deviceId: String, displayName: String, backend: Backend, firstSeen: Long, lastSeen: Long?, mask: Int) :
        this(ip, deviceId, displayName, backend, firstSeen, lastSeen)

    @JvmField val id: String = ip
    val name: String get() = deviceId
    val type: String get() = displayName
    val source: Backend get() = backend
    val address: String get() = ip

    fun displayName(): String = displayName

    // HeadsetConnector's names: a the address, b the serial, b() the name, d the backend.
    @JvmField val a: String = ip

    @JvmField val b: String = deviceId

    @JvmField val d: Backend = backend

    fun b(): String = displayName
}
