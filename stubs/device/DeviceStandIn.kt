// A plain stand-in for the head-worn camera (not a rebuild of it): an HTTP server on loopback that
// answers /cgi-bin/foream_remote_control?<command> for the commands the app sends and records them,
// and a UDP responder on loopback that answers each discovery probe with the device's legacy
// announcement, "5|serial|model|firmware|push key" ("N" while it pushes nothing). No media: an RTMP
// push starts the ingress registered under its URL in the LiveKit stand-in (LiveKitServer, same
// process), whose participant then joins that room; stopping the push takes it out.
package device

import com.sun.net.httpserver.HttpServer
import io.livekit.android.room.LiveKitServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.Collections

class DeviceStandIn(
    val serial: String = "SN20240001",
    val model: String = "X1",
    val firmware: String = "V 2.0.1",
    val streamRes: Int = 3,
    val streamBitrate: Int = 4_000_000,
    private val echo: Boolean = false,
) {
    /** Every command query the device was sent, in order, as it arrived. */
    val received: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The key of the RTMP push in progress (the last 8 characters of the URL's last segment), or null. */
    @Volatile var pushKey: String? = null
        private set

    /** The RTMP URL of the push in progress (the app sends it without "rtmp://"), or null. */
    @Volatile var pushUrl: String? = null
        private set

    private lateinit var http: HttpServer
    private lateinit var udp: DatagramSocket
    @Volatile private var lastProbe: SocketAddress? = null

    val httpPort: Int get() = http.address.port
    val discoveryPort: Int get() = udp.localPort

    fun announcement(): String = "5|$serial|$model|$firmware|${pushKey ?: "N"}"

    fun start(httpPort: Int = 0, discoveryPort: Int = 0): DeviceStandIn {
        val loopback = InetAddress.getLoopbackAddress()
        http = HttpServer.create(InetSocketAddress(loopback, httpPort), 0)
        http.createContext("/cgi-bin/foream_remote_control") { exchange ->
            val body = answer(exchange.requestURI.rawQuery.orEmpty()).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        udp = DatagramSocket(InetSocketAddress(loopback, discoveryPort))
        Thread({
            val buffer = ByteArray(512)
            while (!udp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                runCatching { udp.receive(packet) }.onFailure { return@Thread }
                lastProbe = packet.socketAddress
                announce()
            }
        }, "device-stand-in-udp").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        http.stop(0)
        udp.close()
    }

    private fun announce() {
        val target = lastProbe ?: return
        val bytes = announcement().toByteArray()
        runCatching { udp.send(DatagramPacket(bytes, bytes.size, target)) }
    }

    /** The device takes "command[=value]" then further "key=value" parameters, unencoded; "***" stands for "&". */
    private fun answer(query: String): String {
        received += query
        if (echo) println("told: $query")
        val command = query.substringBefore('&')
        val value = command.substringAfter('=', "")
        return when (command.substringBefore('=')) {
            "get_camera_status" ->
                "<Camera><Status>1</Status><fw_ver>$firmware</fw_ver><model_name>$model</model_name><serial>$serial</serial></Camera>"
            "get_camera_setting" ->
                "<Setting><Status>1</Status><stream_res>$streamRes</stream_res><stream_bitrate>$streamBitrate</stream_bitrate>" +
                    "<stream_framerate>30</stream_framerate><dzoom>0</dzoom><filter>0</filter><exposure>0</exposure>" +
                    "<mic>4</mic><led>1</led></Setting>"
            "start_rtmp_with_param" -> {
                val url = value.replace("***", "&").let { if ("://" in it) it else "rtmp://$it" }
                pushUrl?.let(LiveKitServer::stopIngress)
                pushUrl = url
                LiveKitServer.startIngress(url)
                pushKey = url.substringAfterLast('/').takeLast(8)
                announce()
                STATUS_OK
            }
            "stop_rtmp" -> {
                pushUrl?.let(LiveKitServer::stopIngress)
                pushUrl = null
                pushKey = null
                announce()
                STATUS_OK
            }
            "stop_rtsp", "start_rtsp", "mic_sensitivity" -> STATUS_OK
            else -> "<Status>0</Status>"
        }
    }

    companion object {
        const val STATUS_OK = "<Status>1</Status>"
    }
}

/** Starts the stand-in: `[httpPort [discoveryPort]]`, 0 or none for free ports; it runs until stopped. */
fun main(args: Array<String>) {
    val device = DeviceStandIn(echo = true).start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.toInt() ?: 0)
    println("Device stand-in ${device.model} ${device.serial} on 127.0.0.1: HTTP ${device.httpPort}, discovery ${device.discoveryPort}")
    println("App settings: -Ddevice.discovery.host=127.0.0.1 -Ddevice.discovery.port=${device.discoveryPort} -Ddevice.http.port=${device.httpPort}")
    Thread.currentThread().join()
}
