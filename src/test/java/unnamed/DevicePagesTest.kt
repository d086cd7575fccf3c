/*
 * Hosts the app's nav graph in a plain Activity through a UiHost, opened at one route per test.
 * Local press, type and idleUntil helpers drive it, and idling only drains the main looper without
 * moving its clock. The Wi‑Fi tests decode the generated QR bitmap with ZXing, and the Bluetooth
 * test feeds Robolectric's shadow scanner. The connection tests start a DeviceStandIn and point
 * the discovery properties at it before using the device page.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import device.DeviceStandIn
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.time.Duration

/** Jobs 7 and 8 on the device pages: the app's nav graph and routes, shown as a user sees them. */
@RunWith(RobolectricTestRunner::class)
class DevicePagesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val session = AppSession(activity.applicationContext)
    private val nav = NavController()
    private val host = UiHost(activity, null)
    private var device: DeviceStandIn? = null

    @After
    fun tearDown() {
        // Disposes the host, stops discovery and cancels the scope so their work does not run on
        // into the next test.
        host.dispose()
        session.b().discoveryClient.stop()
        session.b().scope.cancel()
        device?.stop()
    }

    private fun open(route: String) {
        // The graph starts at the given route; nav then reports the route shown, which tests read
        // through currentRoute.
        val graph = AppNavGraphBuilder(nav, route, TextFieldEditor(session), session, MutableValue(mutableStateOf(null)), MutableValue(mutableStateOf(null)), activity, false)
        // In a restart group, as MeetingRoute hosts it, so that the NavHost recomposes when the route changes.
        val body = ComposableLambda(1, { c: Any?, _: Any? -> AppNavDestinationsKt.NavHost(nav, route, null, null, null, null, null, null, graph, c, 0) }, true)
        host.setContent { c -> body.invoke(c, 0) }
        // Idles once so the first composition has run before the test looks at the tree.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike the shared idleUntil, this one never advances the looper clock, and it gives up after
     * 15 s with the tree dumped.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "no $what:\n" + host.dump() }
            Thread.sleep(20)
        }
    }

    private fun press(text: String) {
        (host.root.findClickable(text) ?: throw AssertionError("no \"$text\" to press:\n" + host.dump())).click()
        idle()
    }

    /**
     * The text field whose subtree shows the label; single() fails if none or several do.
     */
    private fun field(label: String) = host.root.all().single { it.kind == "TextField" && it.findText(label) != null }

    private fun type(label: String, text: String) {
        field(label).input(text)
        idle()
    }

    private fun generateButton() = host.root.findClickable("生成二维码")!!

    @Test
    fun generatedCodeDecodesToTheWifiCredentials() {
        open("connect_device")
        assertTrue(host.root.dump(), field("Wi‑Fi 名称").enabled && field("Wi‑Fi 密码").enabled)
        type("Wi‑Fi 名称", "Home;Net")
        type("Wi‑Fi 密码", "secret 1")
        press("生成二维码")

        assertNotNull(host.root.findText("请将头戴设备对准下方二维码"))
        val bitmap = ((host.root.findText("设备连接二维码")!!.image as BitmapPainter).image.a)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The semicolon inside the SSID comes back escaped, so it cannot end the S field early;
        // the space in the password is kept as typed.
        assertEquals("WIFI:S:Home\\;Net;T:WPA;P:secret 1;;", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        // The code's connect button leads to the device page.
        press("连接设备")
        assertEquals("device_manager", nav.currentRoute())
    }

    @Test
    fun generateIsDisabledWhileTheSsidIsBlank() {
        open("connect_device")
        assertFalse(generateButton().enabled)
        type("Wi‑Fi 密码", "secret")
        // A name of only spaces counts as blank: generating stays disabled and no code shows, even
        // with a password typed.
        type("Wi‑Fi 名称", "   ")
        assertFalse(generateButton().enabled)
        assertEquals(null, host.root.findText("设备连接二维码"))
        type("Wi‑Fi 名称", "Home")
        assertTrue(generateButton().enabled)
    }

    @Test
    fun bluetoothListShowsWhatTheScannerReportsUntilTheScanTimesOut() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = activity.getSystemService(BluetoothManager::class.java)!!.adapter
        adapter.enable()
        val headset = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(headset).setName("Headset")
        // Robolectric's scanner reports what it holds when a scan starts; the same device twice is listed once.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(headset, null, -50, 0L))
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(headset, null, -40, 1L))
        open("bluetooth_device_list")
        assertNotNull(host.root.findText("正在扫描…"))
        // Both results are listed as soon as the page opens, while the scan is still running.
        assertEquals(1, host.root.all().count { it.text == "Headset  00:11:22:33:44:55" })

        // Moving the looper clock 30 s passes the scan's timeout: the page reports the end, and no
        // scan callback stays registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertNotNull(host.root.findText("扫描已结束"))
        assertTrue(shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isEmpty())
    }

    private fun connectFromDevicePage(): DeviceStandIn {
        val stand = DeviceStandIn().start().also { device = it }
        System.setProperty("device.discovery.host", InetAddress.getLoopbackAddress().hostAddress!!)
        System.setProperty("device.discovery.port", stand.discoveryPort.toString())
        System.setProperty("device.http.port", stand.httpPort.toString())
        // Opens the device page only when no route is shown yet.
        if (nav.currentRoute() == null) open("device_manager")
        val label = "${stand.model}  ${stand.serial}"
        idleUntil("discovered headset") { host.root.findClickable(label) != null }
        press(label)
        idleUntil("connection") { host.root.findText("已连接") != null }
        return stand
    }

    @Test
    fun choosingADiscoveredHeadsetConnectsIt() {
        val stand = connectFromDevicePage()

        val state = session.b().stateFlow.value
        assertEquals(ConnectionPhase.CONNECTED, state.connectionPhase)
        assertEquals(stand.serial, state.deviceSerial)
        assertTrue(stand.received.contains("get_camera_setting"))
        // Once the headset is connected, its entry stays listed but is disabled.
        assertFalse(host.root.findClickable("${stand.model}  ${stand.serial}")!!.enabled)
    }

    @Test
    fun disconnectLeavesTheHeadset() {
        connectFromDevicePage()
        press("断开连接")

        val state = session.b().stateFlow.value
        assertFalse(state.isConnected)
        assertEquals(ConnectionPhase.DISCONNECTED, state.connectionPhase)
        // After the disconnect the page shows 未连接设备 again.
        assertNotNull(host.root.findText("未连接设备"))
    }
}
