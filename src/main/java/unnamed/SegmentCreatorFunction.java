/*
 * Function reference to createSegment, exposed as a two-argument function that builds a new
 * SemaphoreSegmentNode from a numeric id and the previous segment.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentCreatorFunction
extends BoundFunctionReference
implements Function2 {
    public static final SegmentCreatorFunction CREATE_SEGMENT = new SegmentCreatorFunction(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreatorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        SemaphoreSegmentNode previousSegment = (SemaphoreSegmentNode) previous;
        int segmentSize = SemaphoreSegments.segmentSize;
        // The id arrives boxed and is unwrapped as a long; the third constructor argument is
        // always 0.
        return new SemaphoreSegmentNode(longValue, previousSegment, 0);
    }
}
