/*
 * Holds the two coroutine bodies that TransformLatestFlow runs, chosen by actionIndex: index 0
 * calls owner.m with block and one stored value, and index 1 collects owner.l through a ScopedTask
 * collector. Both bodies do their work only from resumeState 0, and they set it to 1 before the
 * one suspending call. A later resume with state 1 therefore only rethrows a failed result and
 * returns Unit. create copies owner and block into a fresh instance, and invoke runs that new
 * instance rather than this one.
 */
package unnamed

/**
 * transformLatest 的两段协程体：
 * actionIndex 为 0 时对单个值执行变换，为 1 时收集上游 Flow。
 */
class CollectFlowCoroutine : SuspendLambda, ObjectFunction2 {

    /**
     * 0 means the body has not started and 1 means it is waiting in its single call; any other
     * value makes invokeSuspend report an illegal state and return null.
     */
    @JvmField
    var resumeState = 0

    /**
     * Fixed by the constructor: the one taking a value sets 0 and the one without sets 1, and
     * create keeps the same index.
     */
    @JvmField
    val actionIndex: Int

    @JvmField
    val owner: TransformLatestFlow

    @JvmField
    val block: FlowEmitter?

    @JvmField
    var value: Any? = null

    constructor(owner: TransformLatestFlow, block: FlowEmitter?, value: Any?, completion: Continuation?) : super(2, completion) {
        actionIndex = 0
        this.owner = owner
        this.block = block
        this.value = value
    }

    constructor(owner: TransformLatestFlow, block: FlowEmitter?, completion: Continuation?) : super(2, completion) {
        actionIndex = 1
        this.owner = owner
        this.block = block
    }

    /**
     * For index 0 the new instance reuses this instance's value and ignores the value passed in.
     * For index 1 the value passed in is stored and later read back as the CoroutineScope2 scope.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val block = this.block
        val owner = this.owner
        return when (actionIndex) {
            0 -> CollectFlowCoroutine(owner, block, this.value, completion)
            else -> {
                val instance = CollectFlowCoroutine(owner, block, completion)
                instance.value = value
                instance
            }
        }
    }

    override fun invoke(argument: Any?, continuation: Any?): Any? {
        val unit = Unit
        // Both branches behave the same; for index 0 the cast scope is passed to create, which
        // ignores it and reuses the stored value.
        val scope = argument as CoroutineScope2?
        val completion = continuation as Continuation?
        return when (actionIndex) {
            0 -> (create(scope, completion) as CollectFlowCoroutine).invokeSuspend(unit)
            else -> (create(scope, completion) as CollectFlowCoroutine).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (actionIndex) {
            0 -> {
                val state = resumeState
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // 对当前值调用变换函数
                    val transform = owner.m
                    val current = value
                    // The state is stored before the call, so a resumption after suspension takes
                    // the state 1 path instead of running the transform a second time.
                    resumeState = 1
                    // Only a COROUTINE_SUSPENDED return is passed up; any finished result of the
                    // transform is dropped and Unit is returned.
                    if (transform.invoke(block, current, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val state = resumeState
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // 收集上游 Flow，由收集器负责取消上一个变换
                    val scope = value as CoroutineScope2?
                    val previousJob = ObjectHolder()
                    val owner = this.owner
                    val source = owner.l
                    val collector = ScopedTask(previousJob, scope, owner, block, 0)
                    resumeState = 1
                    // The upstream collect gets this continuation, so the body stays at state 1
                    // until collection finishes or fails.
                    if (source.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
