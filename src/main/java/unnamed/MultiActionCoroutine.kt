/*
 * Packs eleven unrelated coroutine bodies into one SuspendLambda, selected by actionIndex 0 to 10,
 * and create keeps the index unchanged. Each body does its work only from resumeState 0, stores 1
 * before its one suspending call and, when resumed with 1, rethrows a failed result. create builds
 * a fresh instance that carries receiver plus either the incoming value or this instance's
 * argument, depending on the index, and invoke runs that fresh instance. Bodies 2 and 10 throw t20
 * if their collect returns, body 8 clears a text value after px1.o, and body 9 removes a view's
 * composition context tag when its work ends.
 */
package unnamed

import android.view.View
import com.quavara.jusiai.meeting.R

/**
 * 多个协程体合并在同一个类中，按 actionIndex 分派。
 */
class MultiActionCoroutine : SuspendLambda, ObjectFunction2 {

    /**
     * Shared by every body: 0 before the start, 1 while waiting in the single suspending call; any
     * other value takes the illegal state branch and returns null.
     */
    @JvmField
    var resumeState = 0

    /**
     * Chooses the body in create, invoke and invokeSuspend; any value above 9 reaches the else
     * branches and is rebuilt by create as index 10.
     */
    @JvmField
    val actionIndex: Int

    /**
     * Fixed per instance; its type depends on actionIndex, for example a View for 9 and the
     * MutableValue holding text for 8.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    var argument: Any? = null

    /**
     * Used by the indexes whose second input is known when the lambda is built, so create can copy
     * argument for them.
     */
    constructor(argument: Any?, receiver: Any?, completion: Continuation?, actionIndex: Int) : super(2, completion) {
        this.actionIndex = actionIndex
        this.argument = argument
        this.receiver = receiver
    }

    /**
     * Leaves argument null; for the indexes using this constructor create fills argument from the
     * incoming value right after building the instance.
     */
    constructor(receiver: Any?, completion: Continuation?, actionIndex: Int) : super(2, completion) {
        this.actionIndex = actionIndex
        this.receiver = receiver
    }

    /**
     * Indexes 0, 2, 4, 5, 6 and 7 store the incoming value as argument, while indexes 1, 3, 8, 9
     * and 10 copy this instance's argument and ignore the value.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        val receiver = this.receiver
        return when (actionIndex) {
            0 -> {
                val coroutine = MultiActionCoroutine(receiver as UnaryFunction?, completion, 0)
                coroutine.argument = value
                coroutine
            }
            // For index 1 the CoroutineScope2 passed to create is dropped, so the new instance
            // collects the same FlowSource as this one.
            1 -> MultiActionCoroutine(argument as FlowSource?, receiver as xm2?, completion, 1)
            2 -> {
                val coroutine = MultiActionCoroutine(receiver as StateFlowSource?, completion, 2)
                coroutine.argument = value
                coroutine
            }
            3 -> MultiActionCoroutine(argument as tx?, receiver as AnimationSpec?, completion, 3)
            4 -> {
                val coroutine = MultiActionCoroutine(receiver as ci3?, completion, 4)
                coroutine.argument = value
                coroutine
            }
            5 -> {
                val coroutine = MultiActionCoroutine(receiver as ml3?, completion, 5)
                coroutine.argument = value
                coroutine
            }
            6 -> {
                val coroutine = MultiActionCoroutine(receiver as FlowEmitter?, completion, 6)
                coroutine.argument = value
                coroutine
            }
            7 -> {
                val coroutine = MultiActionCoroutine(receiver as dx0?, completion, 7)
                coroutine.argument = value
                coroutine
            }
            // Index 8 needs both MutableValue objects from the start, so the incoming scope plays
            // no part in that body.
            8 -> MultiActionCoroutine(argument as MutableValue?, receiver as MutableValue?, completion, 8)
            // Index 9 carries the ViewRecomposer in argument and the View in receiver; both are
            // read back with non-null casts in invokeSuspend.
            9 -> MultiActionCoroutine(argument as ViewRecomposer?, receiver as View?, completion, 9)
            else -> MultiActionCoroutine(argument as StateFlowSource?, receiver as k32?, completion, 10)
        }
    }

    /**
     * Indexes 2 and 10 return COROUTINE_SUSPENDED whatever invokeSuspend returned, which fits
     * bodies that, run fresh at state 0, either suspend or throw.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit
        return when (actionIndex) {
            0 -> (create(firstArg as PointerInputScope?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            1 -> (create(firstArg as CoroutineScope2?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            2 -> {
                (create(firstArg as FlowEmitter?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
                suspended
            }
            3 -> (create(firstArg as CoroutineScope2?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            4 -> (create(firstArg as PointerInputScope?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            5 -> (create(firstArg as PointerInputScope?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            // Index 6 passes its first argument uncast, because it is the value to emit and may be
            // of any type.
            6 -> (create(firstArg, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            7 -> (create(firstArg as PointerInputScope?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            8 -> (create(firstArg as CoroutineScope2?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            9 -> (create(firstArg as CoroutineScope2?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
            else -> {
                (create(firstArg as CoroutineScope2?, secondArg as Continuation?) as MultiActionCoroutine).invokeSuspend(unit)
                suspended
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val receiver = this.receiver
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
                    // The scope is cast without a question mark, so a null incoming value throws
                    // here before m8 or F0 run.
                    val scope = argument as PointerInputScope
                    val action = m8(receiver as UnaryFunction?, null, 2)
                    resumeState = 1
                    if (scope.F0(action, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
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
                    // Here argument is the FlowSource copied by create, not the value given to
                    // invoke, so the CoroutineScope2 from invoke has no effect on this body.
                    val flow = argument as FlowSource
                    val collector = bd3(receiver as xm2?, 1)
                    resumeState = 1
                    // A collect that finishes without suspending leaves outcome as Unit, which is
                    // what the body returns.
                    if (flow.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val state = resumeState
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val collector = argument as FlowEmitter?
                    val holder = eu2()
                    // The receiver must be a StateFlowSource; a null or other receiver fails this
                    // cast before any collection starts.
                    val flow: FlowSource = receiver as StateFlowSource
                    // A new eu2 is made on every fresh run and handed to ik0 with 10 and the
                    // downstream FlowEmitter taken from invoke.
                    val forwarding = ik0(holder, 10, collector)
                    resumeState = 1
                    if (flow.collect(forwarding, this) === suspended) {
                        return suspended
                    }
                }
                // 收集不会正常结束
                throw t20(0)
            }
            3 -> {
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
                    // argument must be a tx whose c field holds an Animatable; the body animates
                    // that value to 0.0f with the receiver spec, which may be null.
                    val animatable = (argument as tx).c as Animatable
                    val target: Float = 0.0f
                    val spec = receiver as AnimationSpec?
                    resumeState = 1
                    // Only a COROUTINE_SUSPENDED return is passed up; a finished animation result
                    // is dropped and Unit is returned.
                    if (Animatable.animateTo(animatable, target, spec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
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
                    // Unlike index 7, this body keeps the PointerInputScope in argument for as
                    // long as it waits in hb1.l.
                    val scope = argument as PointerInputScope?
                    val action = l73(receiver as ci3?, null)
                    resumeState = 1
                    if (hb1.l(scope, action, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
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
                    // The scope and the ml3 receiver go to rg with null and 5, and the result runs
                    // inside CoroutineScopeKt.coroutineScope with this continuation.
                    val scope = argument as PointerInputScope?
                    val target = receiver as ml3?
                    resumeState = 1
                    // Any non-suspended result from CoroutineScopeKt.coroutineScope is replaced by Unit, so a caller never
                    // sees its return value.
                    val scoped = CoroutineScopeKt.coroutineScope(rg(scope, target, null, 5), this)
                    if ((if (scoped !== suspended) outcome else scoped) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            6 -> {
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
                    // The value to emit was stored by create from invoke's first argument; the
                    // receiver must be a non-null FlowEmitter.
                    val value = argument
                    val collector = receiver as FlowEmitter
                    resumeState = 1
                    if (collector.emit(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            7 -> {
                // The scope is read into a local on every entry, before argument is cleared below,
                // so the cleared field does not change the call to hb1.l.
                val scope = argument as PointerInputScope?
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
                    val action = m8(receiver as dx0?, null, 3)
                    // argument is cleared before suspending, so this instance no longer holds the
                    // PointerInputScope while waiting.
                    argument = null
                    resumeState = 1
                    if (hb1.l(scope, action, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                // receiver holds the text and argument holds a number, and both are read through
                // getValue; for example argument 1 with text "hi" reaches px1.o(1600L) and then
                // setValue(null), while argument 0 or text "  " returns Unit at once.
                val textState = receiver as MutableValue
                val state = resumeState
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Nothing is scheduled when the MutableValue argument holds 0, or when the text is null
                    // or it is blank.
                    if (((argument as MutableValue).getValue() as Number).toInt() == 0) {
                        return outcome
                    }
                    val value = textState.getValue() as String?
                    if (value == null || value.isBlank()) {
                        return outcome
                    }
                    // The state is stored only after both checks pass, so an early return leaves
                    // the instance at state 0.
                    resumeState = 1
                    if (px1.o(1600L, this) === suspended) {
                        return suspended
                    }
                }
                // 延迟后清空文本
                textState.setValue(null)
                return outcome
            }
            9 -> {
                // Both casts are non-null and run on every entry, including resumption, so either
                // field being null throws before any tag is touched.
                val recomposer = argument as ViewRecomposer
                val view = receiver as View
                val state = resumeState
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption a failed result takes the same tag cleanup path as a failure
                    // thrown during the first run, and then is rethrown.
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // The tag is cleared only when ViewCompositionContext.get(view) still returns this recomposer,
                        // so a context installed later is left in place.
                        if (ViewCompositionContext.get(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        resumeState = 1
                        // hb1.I gets recomposer.r and a new q02; a finished result is ignored and
                        // the body falls through to the tag cleanup after the try.
                        val joined = hb1.I(recomposer.r, q02(2, null, 1), this)
                        if ((if (joined !== suspended) outcome else joined) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (ViewCompositionContext.get(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // 结束后移除 View 上的组合上下文
                if (ViewCompositionContext.get(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return outcome
            }
            else -> {
                val state = resumeState
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // argument is the StateFlowSource copied by create, and the receiver goes into
                    // y8 with 4; the CoroutineScope2 given to invoke is not used.
                    val flow: FlowSource = argument as StateFlowSource
                    val collector = y8(4, receiver as k32?)
                    resumeState = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                // 收集不会正常结束
                throw t20(0)
            }
        }
    }
}
