package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.net.DatagramPacket
import java.net.DatagramSocket

/**
 * UDP discovery of headsets: a probe goes out on the network and each announcement that comes back
 * is handed on with its sender's address. Settings (system properties): device.discovery.host and
 * device.discovery.port, where the probe goes; device.http.port, the devices' HTTP port when it is
 * not 80 (it is then joined to the sender's address).
 */
class DiscoveryClient(@JvmField val context: Context, private val onMessage: (String, String) -> Unit) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField var multicastLock: WifiManager.MulticastLock? = null

    @JvmField var receiveJob: BaseDeferred? = null

    private var socket: DatagramSocket? = null

    /** The socket both discovery tasks use; a new one after each stop. */
    @Synchronized
    fun socket(): DatagramSocket = socket ?: DatagramSocket(0).also {
        it.broadcast = true
        it.soTimeout = 500
        socket = it
    }

    fun stop() {
        receiveJob?.cancel(null)
        receiveJob = null
        synchronized(this) {
            socket?.close()
            socket = null
        }
        multicastLock?.takeIf { it.isHeld }?.release()
        multicastLock = null
    }

    fun deliver(packet: DatagramPacket) {
        val message = String(packet.data, packet.offset, packet.length, Charsets.UTF_8).trim()
        val host = packet.address.hostAddress ?: return
        onMessage(message, httpPort?.let { "$host:$it" } ?: host)
    }

    companion object {
        const val PROBE = "discover"
        val probeHost: String get() = System.getProperty("device.discovery.host", "255.255.255.255")
        val probePort: Int get() = Integer.getInteger("device.discovery.port", 8888)
        val httpPort: String? get() = System.getProperty("device.http.port")
    }
}
