/*
 * Single-argument callback whose variant picks one of four actions on the shared ManagerProvider.
 * Variant 0 starts a device connection: it maps the snapshot to a DeviceKind, sets the
 * controller's state to CONNECTING with the snapshot's details, and only then launches
 * ConnectDeviceCoroutine on controller.b. Variants 1, 2 and 3 need a non-null ScopeHolder and
 * return a new TextFieldEditor, ValueHolder or TextFieldController over the provider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadsetConnector implements Function1 {
    public final int variant;
    public final ManagerProvider provider;

    public HeadsetConnector(ManagerProvider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                TrackSnapshot trackSnapshot = (TrackSnapshot) p1;
                trackSnapshot.getClass();
                DeviceStreamController controller = this.provider.b();
                controller.getClass();
                // Ordinal 0 maps to LegacyHeadset, 1 to LiveKitHeadset and 2 to Unknown; any other
                // value calls ExceptionHelper.b() and returns null without touching the state.
                int ordinal = trackSnapshot.d.ordinal();
                DeviceKind deviceKind;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ExceptionHelper.b();
                            return null;
                        }
                        deviceKind = DeviceKind.Unknown;
                    } else {
                        deviceKind = DeviceKind.LiveKitHeadset;
                    }
                } else {
                    deviceKind = DeviceKind.LegacyHeadset;
                }
                MutableStateHolder state = controller.d;
                // If another writer changes the state between getValue and compareAndSet, the copy
                // is rebuilt from the new value, so the coroutine launches once and only after a
                // successful write.
                while (true) {
                    Object value = state.getValue();
                    DeviceConnectionState deviceConnectionState = (DeviceConnectionState) value;
                    if (state.compareAndSet(value, DeviceConnectionState.copy(deviceConnectionState, true, ConnectionPhase.CONNECTING, deviceKind, trackSnapshot.b(), trackSnapshot.b, trackSnapshot.a, null, null, null, null, null, null, null, false, 100663232))) {
                        DeviceStreamController.currentTimeString();
                        FocusDirectionUtil.n0(controller.b, null, new ConnectDeviceCoroutine(deviceKind, controller, trackSnapshot, null), 3);
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                ((ScopeHolder) p1).getClass();
                return new TextFieldEditor(this.provider);
            case 2:
                ((ScopeHolder) p1).getClass();
                return new ValueHolder(this.provider);
            default:
                ((ScopeHolder) p1).getClass();
                return new TextFieldController(this.provider);
        }
    }
}
