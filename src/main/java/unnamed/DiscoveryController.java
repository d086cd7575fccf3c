/*
 * Restarts device discovery on the shared stream controller. It stops any active discovery client,
 * clears the log buffer and pending commands, and resets the remote scan state to idle. It then
 * takes a multicast lock and launches the receive and discovery tasks. Finally it cancels and
 * relaunches the start and stop jobs and atomically sets one flag in the connection state.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DiscoveryController {
    public final DeviceStreamController state;

    public DiscoveryController(DeviceStreamController deviceStreamController) {
        deviceStreamController.getClass();
        this.state = deviceStreamController;
    }

    public final void restart() {
        DeviceStreamController deviceStreamController = this.state;
        // The client is stopped here only when a stream is active, but streaming is then set to
        // true either way.
        if (deviceStreamController.streaming) {
            deviceStreamController.discoveryClient.stop();
            deviceStreamController.streaming = false;
        }
        deviceStreamController.streaming = true;
        ImeRequestState logBuffer = deviceStreamController.logBuffer;
        ((LinkedHashSet) logBuffer.first).clear();
        ((LinkedHashSet) logBuffer.second).clear();
        ((LinkedHashMap) logBuffer.third).clear();
        // pendingCommands is cleared under its own monitor, so other threads that touch it must
        // synchronize on the same object.
        synchronized (deviceStreamController.pendingCommands) {
            deviceStreamController.pendingCommands.clear();
        }
        MutableStateFlow mutableStateFlow = deviceStreamController.remoteStateFlow;
        ScanState scanState = ScanState.IDLE;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(null, scanState);
        DeviceStreamController.currentTimeString();
        DiscoveryClient discoveryClient = deviceStreamController.discoveryClient;
        discoveryClient.stop();
        Object systemService = discoveryClient.context.getApplicationContext().getSystemService("wifi");
        systemService.getClass();
        WifiManager.MulticastLock createMulticastLock = ((WifiManager) systemService).createMulticastLock("ExampleUdpDiscovery");
        // A reference-counted lock needs one release for each acquire.
        createMulticastLock.setReferenceCounted(true);
        createMulticastLock.acquire();
        discoveryClient.multicastLock = createMulticastLock;
        // Only the job of the task created with argument 1 is kept in receiveJob; the task with
        // argument 0 is launched without keeping its job.
        discoveryClient.receiveJob = FFlags.launch(discoveryClient.scope, null, new DiscoveryTask(discoveryClient, null, 1), 3);
        DiscoveryClient discoveryClient2 = deviceStreamController.discoveryClient;
        FFlags.launch(discoveryClient2.scope, null, new DiscoveryTask(discoveryClient2, null, 0), 3);
        BaseDeferred baseDeferred = deviceStreamController.startState;
        // The previous job, if any, is cancelled before its reference is overwritten so it does
        // not keep running untracked; stopState below follows the same pattern.
        if (baseDeferred != null) {
            baseDeferred.cancel(null);
        }
        deviceStreamController.startState = FFlags.launch(deviceStreamController.scope, null, new LaunchContinuation(deviceStreamController, null, 1), 3);
        BaseDeferred baseDeferred2 = deviceStreamController.stopState;
        if (baseDeferred2 != null) {
            baseDeferred2.cancel(null);
        }
        deviceStreamController.stopState = FFlags.launch(deviceStreamController.scope, null, new RoomConnectLauncher(deviceStreamController, null, 20), 3);
        MutableStateFlow mutableStateFlow2 = deviceStreamController.stateFlow;
        Object value;
        // Compare-and-set loop that rereads and retries until no concurrent writer changed the
        // value between the read and the write, so the update is not lost.
        do {
            value = mutableStateFlow2.getValue();
        } while (!mutableStateFlow2.compareAndSet(value, DeviceConnectionState.copy$default((DeviceConnectionState) value, false, null, null, null, null, null, null, null, null, null, null, null, null, true, 33554431)));
    }
}
