/*
 * Each test starts DeviceStandIn, passes its discovery host and ports to DeviceStreamController
 * through system properties, and tears both down afterwards. The discover helper restarts
 * discovery and waits for the remote list. The connect helper feeds the snapshot it finds into
 * ConnectDeviceCoroutine, so most tests run discover, then connect, then read
 * controller.stateFlow. What the device was sent is checked through device.received, which keeps
 * the command strings in order; tests clear it when only later commands matter.
 */
package unnamed

import device.DeviceStandIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket

/** Discovery, connecting and commanding a headset, against the device stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class DeviceStreamControllerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh device; it is
     * started in setUp.
     */
    private val device = DeviceStandIn()
    private lateinit var controller: DeviceStreamController

    @Before
    fun setUp() {
        // The device starts first because its discoveryPort and httpPort are read on the next
        // lines.
        device.start()
        System.setProperty("device.discovery.host", InetAddress.getLoopbackAddress().hostAddress!!)
        System.setProperty("device.discovery.port", device.discoveryPort.toString())
        System.setProperty("device.http.port", device.httpPort.toString())
        // Built only after the three properties are set, so any read of them by the controller
        // finds the device's values.
        controller = DeviceStreamController(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // The controller's discovery and scope are stopped before the device, so the controller's
        // work ends before the device it talks to goes away.
        controller.discoveryClient.stop()
        controller.scope.cancel()
        device.stop()
    }

    /**
     * Waits at most 10 seconds for the first non-empty remote list; single() fails if more than
     * one entry is listed, and withTimeout throws if nothing arrives.
     */
    private fun discover(): TrackSnapshot = runBlocking {
        DiscoveryController(controller).restart()
        withTimeout(10_000L) { controller.remoteStateFlow.first { it.isNotEmpty() } }.single()
    }

    /** What the device list's connect action (HeadsetConnector) does before the connect coroutine. */
    private fun connect(snapshot: TrackSnapshot, kind: DeviceKind = DeviceKind.LegacyHeadset) = runBlocking {
        // copy starts from the current value and fills its fields by position: true, CONNECTING,
        // the kind, and the snapshot's display name, deviceId and ip.
        controller.stateFlow.value = DeviceConnectionState.copy(
            controller.stateFlow.value, true, ConnectionPhase.CONNECTING, kind, snapshot.displayName(),
            snapshot.deviceId, snapshot.ip, null, null, null, null, null, null, null, false, 100663232,
        )
        // run gets the runBlocking scope, and runBlocking waits for everything launched in it, so
        // the final state can be read as soon as connect returns.
        ConnectDeviceCoroutine(kind, controller, snapshot).run(this)
    }

    @Test
    fun announcedDeviceIsListedWithSerialAndModel() {
        val found = discover()

        assertEquals(device.serial, found.deviceId)
        assertEquals(device.model, found.displayName())
        assertEquals(Backend.Legacy, found.backend)
        assertEquals("127.0.0.1:${device.httpPort}", found.ip)
        // The flag is still set after a device is found, so finding one does not end discovery.
        assertTrue(controller.stateFlow.value.isDiscoveringDevices)
    }

    @Test
    fun keyValueAndJsonAnnouncementsAreReadByAliasAndReplacedPerAddress() = runBlocking {
        // Only this test's sender announces: the probe goes to a port nobody answers.
        System.setProperty("device.discovery.port", DatagramSocket().use { it.localPort }.toString())
        DiscoveryController(controller).restart()
        // The controller's own discovery socket port is read so the sender below can announce
        // straight to it.
        val port = controller.discoveryClient.socket().localPort
        DatagramSocket().use { sender ->
            fun announce(message: String, serial: String): List<TrackSnapshot> {
                val bytes = message.toByteArray()
                sender.send(DatagramPacket(bytes, bytes.size, InetAddress.getLoopbackAddress(), port))
                return runBlocking {
                    withTimeout(10_000L) { controller.remoteStateFlow.first { list -> list.any { it.deviceId == serial } } }
                }
            }
            // sn is read as the serial, and protocol=v2 gives Backend.LiveKit; single() checks
            // that only this entry is listed.
            assertEquals(Backend.LiveKit, announce("sn=A1;model=M2;protocol=v2", "A1").single().backend)
            // The same sender again: its entry is replaced, not added.
            assertEquals(Backend.Legacy, announce("""{"serial_number":"B7","type":"legacy"}""", "B7").single().backend)
        }
    }

    @Test
    fun legacyConnectReadsFirmwareModelAndSettings() {
        // These values can only come from the device's replies during the connect, since the
        // snapshot carries none of them.
        connect(discover())

        val state = controller.stateFlow.value
        assertEquals(ConnectionPhase.CONNECTED, state.connectionPhase)
        assertTrue(state.isConnected)
        assertEquals(device.firmware, state.firmwareVersion)
        assertEquals(device.model, state.deviceName)
        assertEquals(device.streamRes, state.cameraSettings!!.streamRes)
        // Exactly two requests, setting first and status second; the connect sends nothing else.
        assertEquals(listOf("get_camera_setting", "get_camera_status"), device.received.toList())
    }

    @Test
    fun unreachableDeviceFailsAfterThreeAttempts() {
        // Binding port 0 picks a free port, and use closes it at once, so nothing is listening
        // there during the connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Built directly, without discovery, so its address points at the closed port.
        val snapshot = TrackSnapshot("127.0.0.1:$closedPort", "SN9", "X1", Backend.Legacy, 0L, null, 32)
        // The start time is taken before connect so the pauses between retries can be measured.
        val started = System.currentTimeMillis()

        connect(snapshot)

        val state = controller.stateFlow.value
        assertEquals(ConnectionPhase.FAILED, state.connectionPhase)
        assertFalse(state.isConnected)
        // The fixed error message set on failure is compared exactly.
        assertEquals("连接失败，请检查设备状态", state.lastErrorMessage)
        // Two one-second pauses lie between the three attempts.
        assertTrue(System.currentTimeMillis() - started >= 2_000L)
    }

    @Test
    fun rtmpPushSendsCommandsInOrderWithTheDeviceSettingsAndIsConfirmedByBroadcast() {
        connect(discover())
        // Cleared so only the commands of the push itself are compared below.
        device.received.clear()

        runBlocking { controller.startRtmpStream("rtmp://localhost/live/room-abc12345/", "room1") }

        // Both streams are stopped first, then the mic level and RTSP are set, and RTMP comes
        // last. stream_res matches the value read from the device at connect, which is why connect
        // runs first.
        assertEquals(
            listOf(
                "stop_rtmp",
                "stop_rtsp",
                "mic_sensitivity=4",
                "start_rtsp=room1",
                "start_rtmp_with_param=localhost/live/room-abc12345&stream_res=1080P&stream_bitrate=4000000",
            ),
            device.received.toList(),
        )
        // The room id is the last path segment after room-: room-abc12345 gives abc12345.
        assertEquals("abc12345", controller.stateFlow.value.activeRoomId)
    }
}
