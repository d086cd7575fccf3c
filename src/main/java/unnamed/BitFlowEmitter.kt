/*
 * Lazily turns an IndexSet into a sequence of ints, suspending after each value it passes to
 * YieldScope.yieldValue and resuming where it stopped. invokeSuspend is a state machine. stage
 * picks the resume point, and collector, indices, base and length carry the scope, array, last
 * position and length across each suspension. create stores the YieldScope, and invoke then starts
 * the run at stage 0.
 */
package unnamed

import kotlin.coroutines.Continuation

// Yields the extra indices, then the set bits of the low word (from offset) and of the high word (from offset + 64)
class BitFlowEmitter(
    val owner: IndexSet,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), Function2<YieldScope, Continuation<Any?>, Any?> {

    var collector: Any? = null
    var indices: IntArray? = null
    /**
     * Holds the last array position or bit number yielded; each resume continues from base + 1, so
     * no value is produced twice.
     */
    var base: Int = 0
    var length: Int = 0
    /**
     * 0 is the first run, 1 is inside the array, 2 is inside the low word and 3 is inside the high
     * word; any other value is rejected as an illegal resume.
     */
    var stage: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val emitter = BitFlowEmitter(owner, completion as Continuation<Any?>)
        emitter.collector = value
        return emitter
    }

    override fun invoke(p1: YieldScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BitFlowEmitter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val source = owner
        val high = source.highBits
        val offset = source.offset
        val low = source.lowBits
        val s = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: YieldScope
        var arr: IntArray? = null
        var len = 0
        var index = 0
        var runArray = false
        var runLowBits = true
        var lowStart = 0
        var highStart = 0

        when (stage) {
            0 -> {
                ResultKt.throwOnFailure(result)
                scope = collector as YieldScope
                arr = source.extraIndices
                if (arr != null) {
                    len = arr.size
                    runArray = true
                }
            }
            1 -> {
                len = length
                arr = indices
                scope = collector as YieldScope
                ResultKt.throwOnFailure(result)
                index = base + 1
                runArray = true
            }
            2 -> {
                scope = collector as YieldScope
                ResultKt.throwOnFailure(result)
                // Resuming in the low word leaves runArray false, so the array is skipped and the
                // scan restarts one bit past the last bit yielded.
                lowStart = base + 1
            }
            3 -> {
                scope = collector as YieldScope
                ResultKt.throwOnFailure(result)
                // With runLowBits false, the low word is skipped once the high word has been
                // reached.
                runLowBits = false
                highStart = base + 1
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Only one array element is yielded per call; the next one comes on the stage 1 resume.
        if (runArray && index < len) {
            val value = arr!![index]
            collector = scope
            indices = arr
            base = index
            length = len
            stage = 1
            scope.yieldValue(value, this)
            return s
        }

        // Example: offset 10 and low = 0b101 yield 10 and then 12; a high word with bit 1 set then
        // yields 1 + 64 + 10 = 75.
        if (runLowBits && low != 0L) {
            for (bit in lowStart until 64) {
                if ((low and (1L shl bit)) != 0L) {
                    collector = scope
                    indices = null
                    base = bit
                    stage = 2
                    scope.yieldValue(offset + bit, this)
                    return s
                }
            }
        }

        // An empty high word ends the sequence right after the low word.
        if (high == 0L) return Unit

        for (bit in highStart until 64) {
            if ((high and (1L shl bit)) != 0L) {
                collector = scope
                indices = null
                base = bit
                stage = 3
                scope.yieldValue(bit + 64 + offset, this)
                return s
            }
        }

        return Unit
    }
}
