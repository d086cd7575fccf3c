/*
 * Receives Android BLE scan callbacks and hands every result, whether it arrives alone or in a
 * batch, to BleScanner.handleScanResult together with the owning scanner. A failed scan is
 * reported only through the scanner's scanning flow.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.Iterator;
import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public final BleScanner scanner;

    public BleScanCallback(BleScanner scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    public final void onBatchScanResults(List list) {
        // Each batched result goes through the same handler that onScanResult uses, in list order.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BleScanner.handleScanResult(this.scanner, (ScanResult) it.next());
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        // A failed scan only passes false to scanning's setValue; errorCode is not used.
        MutableStateFlow state = this.scanner.scanning;
        state.setValue(null, Boolean.FALSE);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        BleScanner.handleScanResult(this.scanner, scanResult);
    }
}
