/*
 * A single unary callback whose behavior is chosen by kind; target and source are captured values
 * whose types depend on kind. Kind 0 navigates to a new route, 1 fetches an option from a JSON
 * object, and 2 may start a Bluetooth LE scan. Kind 3 adds list items to lazy list content, 4 sets
 * one state and clears another, and any other kind binds a video track to a renderer.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;

import io.livekit.android.room.track.VideoTrack;

import java.util.List;

import org.json.JSONObject;

public final class DispatchingAction implements UnaryFunction {
    public final Object source;
    public final int kind;
    public final Object target;

    public DispatchingAction(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0: {
                String currentRoute = (String) target;
                NavController navController = (NavController) source;
                String route = (String) object;
                route.getClass();
                // Navigates only when the requested route differs from the current one, so
                // reselecting the current route does nothing.
                if (!Equality.areEqual(currentRoute, route)) {
                    navController.navigate(route, new ScreenConfigFunction(10));
                }
                return unit;
            }
            case 1:
                // The argument is the JSON key; opt returns null for a missing key, and that null
                // is passed on to fetch.
                return ((RemoteAuthSource) target).fetch(((JSONObject) source).opt((String) object));
            case 2: {
                BluetoothScanner bluetoothScanner = (BluetoothScanner) target;
                ObservableState observableState = (MutableState) source;
                ((ReceiverScope) object).getClass();
                // A scan starts only when the captured flag is true, but either way a ScanAction
                // wrapping the scanner is returned.
                if ((Boolean) observableState.getValue()) {
                    // The device list, seen addresses and state are reset before a new scan, so
                    // results from an earlier scan do not carry over.
                    bluetoothScanner.devices.clear();
                    bluetoothScanner.seenAddresses.clear();
                    bluetoothScanner.scanActive = false;
                    MutableStateFlow mutableStateFlow = bluetoothScanner.stateFlow;
                    mutableStateFlow.getClass();
                    mutableStateFlow.setValue(null, ScanState.IDLE);
                    Handler handler = bluetoothScanner.handler;
                    BluetoothManager bluetoothManager = bluetoothScanner.bluetoothManager;
                    BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                    // Without a manager, an enabled adapter or an LE scanner, nothing happens
                    // beyond the reset and scanning is not marked true.
                    if (adapter != null && adapter.isEnabled()) {
                        BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
                        if (bluetoothLeScanner != null) {
                            bluetoothScanner.scanner = bluetoothLeScanner;
                            // Scan mode 2 is low-latency in the Android ScanSettings API, and a
                            // null filter list scans for all devices.
                            ScanSettings build = new ScanSettings.Builder().setScanMode(2).build();
                            BluetoothLeScanner bluetoothLeScanner2 = bluetoothScanner.scanner;
                            if (bluetoothLeScanner2 != null) {
                                bluetoothLeScanner2.startScan(null, build, bluetoothScanner.scanCallback);
                            }
                            Boolean bool = Boolean.TRUE;
                            MutableStateFlow mutableStateFlow2 = bluetoothScanner.scanningFlow;
                            mutableStateFlow2.getClass();
                            mutableStateFlow2.setValue(null, bool);
                            ScanTimeout scanTimeout = bluetoothScanner.stopRunnable;
                            // Any pending timeout is removed before a new one is posted, so only
                            // one 30-second stop timer is queued per scanner.
                            if (scanTimeout != null) {
                                handler.removeCallbacks(scanTimeout);
                            }
                            bluetoothScanner.stopRunnable = new ScanTimeout(bluetoothScanner, 0);
                            handler.postDelayed(bluetoothScanner.stopRunnable, 30000L);
                        }
                    }
                }
                return new ScanAction(5, bluetoothScanner);
            }
            case 3: {
                List list = (List) target;
                UnaryFunction itemContent = (UnaryFunction) source;
                LazyListIntervalContent lazyListIntervalContent = (LazyListIntervalContent) object;
                lazyListIntervalContent.getClass();
                IndexedLambda keyFactory = new IndexedLambda(12);
                // The item count is taken from the list size at this call; the factories below
                // share the same list.
                int size = list.size();
                ItemTypeFactory itemTypeFactory = new ItemTypeFactory(keyFactory, 26, list);
                ItemContentFactory itemContentFactory = new ItemContentFactory(2, list);
                ItemBodyFactory itemBodyFactory = new ItemBodyFactory(list, itemContent, 1);
                ItemComposableLambda composableLambdaInstance = new ItemComposableLambda(-1091073711, itemBodyFactory, true);
                lazyListIntervalContent.delegate.addItems(size, new ImeRequestState(itemTypeFactory, itemContentFactory, composableLambdaInstance, 15));
                return unit;
            }
            case 4: {
                MutableState mutableState = (MutableState) target;
                MutableState mutableState2 = (MutableState) source;
                // Stores the non-null key in the first state and clears the second state to null.
                String key = (String) object;
                key.getClass();
                mutableState.setValue(key);
                mutableState2.setValue(null);
                return unit;
            }
            default: {
                TrackRenderer trackRenderer = (TrackRenderer) target;
                VideoTrack videoTrack = (VideoTrack) source;
                ((ReceiverScope) object).getClass();
                // A null track clears the bound sid and skips adding the renderer, and the
                // returned RendererAction still receives the null track.
                trackRenderer.bindTrackSid(videoTrack != null ? videoTrack.getSid() : null);
                if (videoTrack != null) {
                    videoTrack.addRenderer(trackRenderer);
                }
                return new RendererAction(videoTrack, 10, trackRenderer);
            }
        }
    }
}
