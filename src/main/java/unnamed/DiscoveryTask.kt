/*
 * Both loops share the client's socket and run until the coroutine is cancelled or the socket
 * closes, which DiscoveryClient.stop does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.SocketTimeoutException
import kotlin.coroutines.Continuation

/** Discovery's two loops on the client's socket: kind 0 sends the probe every 3 seconds, kind 1 receives the announcements. */
class DiscoveryTask(private val client: DiscoveryClient, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val socket = client.socket()
        if (kind == 0) {
            val probe = DiscoveryClient.PROBE.toByteArray()
            while (currentCoroutineContext().isActive && !socket.isClosed) {
                // A failed send is ignored so the loop keeps probing; the host is resolved again
                // each round.
                runCatching {
                    socket.send(DatagramPacket(probe, probe.size, InetAddress.getByName(DiscoveryClient.probeHost), DiscoveryClient.probePort))
                }
                delay(3_000L)
            }
        } else {
            val buffer = ByteArray(2048)
            while (currentCoroutineContext().isActive && !socket.isClosed) {
                // A new packet each turn restores the full 2048-byte length, which a shorter
                // datagram received into a reused packet would have cut down.
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    socket.receive(packet)
                } catch (e: SocketTimeoutException) {
                    continue
                } catch (e: IOException) {
                    break
                }
                client.deliver(packet)
            }
        }
    }
}
