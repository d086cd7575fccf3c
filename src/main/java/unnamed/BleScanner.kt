package unnamed

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The Bluetooth device list's low-energy scan: DispatchingAction 2 starts it, BleScanCallback hands
 * each result to [handleScanResult], ScanTimeout and ScanAction stop it. [stateFlow] holds the
 * results, one per device address, in the order they were first seen; [scanning] and
 * [scanningFlow] are one flow.
 */
open class BleScanner(context: Context) {
    @JvmField val bluetoothManager: BluetoothManager? = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val devices = ArrayList<ScanResult>()
    @JvmField val seenAddresses = HashSet<String>()
    @JvmField var scanActive = false
    @JvmField val stateFlow = MutableStateFlow<List<ScanResult>>(ScanState.IDLE)
    @JvmField var scanner: BluetoothLeScanner? = null
    @JvmField val scanCallback = BleScanCallback(this)
    @JvmField val scanning = MutableStateFlow(false)
    @JvmField val scanningFlow: MutableStateFlow<Boolean> = scanning
    @JvmField var stopRunnable: ScanTimeout? = null

    /** Stops the scan and its timer. */
    fun stopScan() {
        stopRunnable?.let { handler.removeCallbacks(it) }
        stopRunnable = null
        scanner?.stopScan(scanCallback)
        scanning.setValue(null, false)
    }

    companion object {
        /** Lists a result once per device address. */
        @JvmStatic fun handleScanResult(scanner: BleScanner, result: ScanResult) {
            if (!scanner.seenAddresses.add(result.device.address)) return
            scanner.devices.add(result)
            scanner.stateFlow.setValue(null, scanner.devices.toList())
        }
    }
}

/** The scanner as the device list screen holds it. */
class BluetoothScanner(context: Context) : BleScanner(context)

/** Posted to stop the scan when its time is up. */
class ScanTimeout(private val scanner: BleScanner, kind: Int) : Runnable {
    override fun run() = scanner.stopScan()
}

/** What the scan effect returns: leaving the screen stops the scan. */
class ScanAction(kind: Int, private val scanner: BleScanner) : ActionCallback {
    override fun invoke(): Any? {
        scanner.stopScan()
        return kotlin.Unit
    }
}
