/*
 * Resumption frame for DeviceStreamController.getCameraSettings: each resume stores the result,
 * sets the sign bit of labelBits and re-enters getCameraSettings with this frame.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public final DeviceStreamController this$0;
    public int labelBits;

    public ContinuationState(DeviceStreamController deviceStreamController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceStreamController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return DeviceStreamController.getCameraSettings(this.this$0, null, this);
    }
}
