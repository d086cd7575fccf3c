/*
 * Carries the state of a suspended MutableStateFlow.collect call, with the public fields keeping
 * values across suspension. invokeSuspend records the resumption result, sets the sign bit of
 * label, and calls collect again with this continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
    public MutableStateFlow sourceFlow;
    public FlowEmitter emitter;
    public kg3 savedCollector;
    public qd1 savedSlot;
    public Object savedValue;
    public Object result;
    public int label;
    public final MutableStateFlow flow;

    public FlowCollectContinuation(MutableStateFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
