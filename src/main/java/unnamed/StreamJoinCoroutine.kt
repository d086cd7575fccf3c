/*
 * Runs stream setup for MeetingViewModel as one resumable state machine: it asks
 * roomRepository.streamJoin for a response up to three times, stores the returned ids and URLs on
 * the view model, calls handleRtmpUrl, then calls startRtmpStream up to three times. Before each
 * try it checks that the scope is active and that isStreamSessionStale does not report the
 * captured session, and otherwise it ends with Unit. Locals are copied into fields before every
 * suspension and restored according to step, so step values 1 to 5 each map to one suspension
 * point. When streaming is judged running, the old streamMonitorJob is cancelled and a new
 * StreamMonitorCoroutine is launched in viewModelScope.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import com.quavara.jusiai.meeting.domain.room.model.StreamJoinResponse
import java.util.concurrent.CancellationException

/**
 * 先调用 streamJoin（最多 3 次），保存推流地址后再启动 RTMP 推流（最多 3 次）。
 */
class StreamJoinCoroutine(
    @JvmField val viewModel: MeetingViewModel,
    @JvmField val roomName: String?,
    completion: Continuation?,
) : SuspendLambda(2, completion), ObjectFunction2 {

    /**
     * Holds the joined response across suspensions; it is set to null just before each streamJoin
     * call and restored into response at steps 2 to 5.
     */
    @JvmField
    var joinResponse: StreamJoinResponse? = null

    /**
     * Session id read once at step 0 from viewModel.streamSessionId and restored on each resume;
     * every isStreamSessionStale call in this run compares against it.
     */
    @JvmField
    var sessionId = 0L

    // streamJoin 阶段保存尝试次数，推流阶段保存结束标记
    @JvmField
    var savedCount = 0

    /**
     * Start phase attempt number, restored into attempt when resuming at step 4 or 5; the join
     * phase sets it to 0.
     */
    @JvmField
    var startAttempt = 0

    /**
     * Resume point: 1 streamJoin, 2 join retry wait, 3 handleRtmpUrl, 4 startRtmpStream, 5 start
     * retry wait; 0 is a fresh start and any other value is an illegal state.
     */
    @JvmField
    var step = 0

    /**
     * Holds the CoroutineScope2 given by create; it is written back with the same value before
     * each suspension and read on every entry.
     */
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        // A fresh instance for the same view model and room starts at step 0, so each invoke runs
        // the whole sequence from the beginning.
        val coroutine = StreamJoinCoroutine(viewModel, roomName, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(argument: Any?, continuation: Any?): Any? {
        return (create(argument as CoroutineScope2?, continuation as Continuation?) as StreamJoinCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        val streamManager = viewModel.streamManager
        val scope = this.scope as CoroutineScope2?
        val label = step
        val done = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        // 状态机内部的跳转点
        val joinNext = 0
        val joinFailed = 1
        val joinReturned = 2
        val joinCheck = 3
        val joinRetry = 4
        val joinDone = 5
        val rtmpHandled = 6
        val startNext = 7
        val startSucceeded = 8
        val startFailed = 9
        val startRetry = 10
        val startDone = 11

        // Every local is rebuilt on each entry: step 0 sets the defaults, and steps 1 to 5 reload
        // only what their resume point needs from the fields.
        var phase = joinNext
        var sessionId = 0L
        var attempt = 0
        var started = 0
        var response: StreamJoinResponse? = null
        var joinResult: Any? = null
        var joinError: Throwable? = null
        var joinOutcome: Any? = null

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The session id is captured only here, so all later staleness checks in this run
                // compare against this one value.
                sessionId = viewModel.streamSessionId
                attempt = 1
                phase = joinNext
            }
            1 -> {
                attempt = savedCount
                sessionId = this.sessionId
                try {
                    ResultKt.throwOnFailure(result)
                    // A resumed streamJoin result goes through the same joinReturned cast as a
                    // result returned without suspending.
                    joinResult = result
                    phase = joinReturned
                } catch (e: Throwable) {
                    joinError = e
                    phase = joinFailed
                }
            }
            2 -> {
                attempt = savedCount
                sessionId = this.sessionId
                response = joinResponse
                ResultKt.throwOnFailure(result)
                phase = joinRetry
            }
            3 -> {
                sessionId = this.sessionId
                response = joinResponse
                ResultKt.throwOnFailure(result)
                phase = rtmpHandled
            }
            4 -> {
                attempt = startAttempt
                started = savedCount
                sessionId = this.sessionId
                response = joinResponse
                try {
                    ResultKt.throwOnFailure(result)
                    phase = startSucceeded
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    phase = startFailed
                }
            }
            5 -> {
                attempt = startAttempt
                started = savedCount
                sessionId = this.sessionId
                response = joinResponse
                ResultKt.throwOnFailure(result)
                phase = startRetry
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            when (phase) {
                joinNext -> {
                    // attempt runs from 1 to 3; reaching 4 goes to joinDone with the response
                    // still null, which then logs and ends.
                    if (attempt >= 4) {
                        phase = joinDone
                    } else if (CoroutineScopeKt.isActive(scope) && !viewModel.isStreamSessionStale(sessionId, false)) {
                        val roomName = this.roomName
                        try {
                            val repository = viewModel.roomRepository
                            val meetingCode = viewModel.meetingCode
                            // Locals are saved before the call so a resume at step 1 can restore
                            // attempt and sessionId; startAttempt is zeroed because the join phase
                            // does not use it.
                            this.scope = scope
                            joinResponse = null
                            this.sessionId = sessionId
                            savedCount = attempt
                            startAttempt = 0
                            step = 1
                            // roomName is asserted non-null here, so a null room name throws
                            // inside the try and is handled like a failed join attempt.
                            joinResult = callSuspend(this) { (repository as RoomRepositoryImpl).streamJoin(roomName!!, meetingCode) }
                            if (joinResult === suspended) {
                                return suspended
                            }
                            phase = joinReturned
                        } catch (e: Throwable) {
                            joinError = e
                            phase = joinFailed
                        }
                    } else {
                        return done
                    }
                }
                joinFailed -> {
                    // An exception is wrapped in a Failure and then turned into null in joinCheck, so an
                    // exception and a null response are both retried.
                    joinOutcome = Failure(joinError!!)
                    phase = joinCheck
                }
                joinReturned -> {
                    try {
                        // A result that is not a StreamJoinResponse fails the cast and is handled
                        // as a failed attempt.
                        joinOutcome = joinResult as StreamJoinResponse?
                        phase = joinCheck
                    } catch (e: Throwable) {
                        joinError = e
                        phase = joinFailed
                    }
                }
                joinCheck -> {
                    // 失败结果视为 null
                    if (joinOutcome is Failure) {
                        joinOutcome = null
                    }
                    response = joinOutcome as StreamJoinResponse?
                    if (response != null) {
                        phase = joinDone
                    } else if (attempt < 3) {
                        this.scope = scope
                        joinResponse = response
                        this.sessionId = sessionId
                        savedCount = attempt
                        step = 2
                        if (px1.o(1000L, this) === suspended) {
                            return suspended
                        }
                        phase = joinRetry
                    } else {
                        phase = joinRetry
                    }
                }
                joinRetry -> {
                    attempt++
                    phase = joinNext
                }
                joinDone -> {
                    if (response == null) {
                        Log.e("MEETAPP", "[MeetingViewModel] streamJoin 全部失败，放弃推流")
                        return done
                    }
                    response.ingressId
                    response.egressId
                    response.rtmpUrl
                    // The ids and both URLs are stored on the view model before handleRtmpUrl
                    // runs, so they stay set even if no stream is started later.
                    viewModel.ingressId = response.ingressId
                    viewModel.egressId = response.egressId
                    viewModel.rtmpUrl = response.rtmpUrl
                    viewModel.rtspUrl = response.rtspUrl
                    response.rtmpUrl
                    val rtmpUrl = response.rtmpUrl
                    this.scope = scope
                    joinResponse = response
                    this.sessionId = sessionId
                    step = 3
                    // The return value of handleRtmpUrl is ignored; only a suspension is passed
                    // up, and resuming at step 3 continues at rtmpHandled.
                    if (callSuspend(this) { viewModel.handleRtmpUrl(rtmpUrl) } === suspended) {
                        return suspended
                    }
                    phase = rtmpHandled
                }
                rtmpHandled -> {
                    // This check passes true; when it reports stale the start loop is skipped, and
                    // a monitor is launched only if the scope is active, the manager is connected
                    // and ingressId is set.
                    if (viewModel.isStreamSessionStale(sessionId, true)) {
                        if (CoroutineScopeKt.isActive(scope) && streamManager.isConnected() && viewModel.ingressId != null) {
                            val job = viewModel.streamMonitorJob
                            job?.cancel(null)
                            viewModel.streamMonitorJob =
                                JobBuilders.launch(viewModel.viewModelScope, null, StreamMonitorCoroutine(viewModel, null), 3)
                        }
                        return done
                    }
                    // started stays 0 until a start attempt succeeds or a failure happens while
                    // the session is reported stale.
                    started = 0
                    attempt = 1
                    phase = startNext
                }
                startNext -> {
                    if (attempt >= 4) {
                        phase = startDone
                    } else if (CoroutineScopeKt.isActive(scope) && !viewModel.isStreamSessionStale(sessionId, false)) {
                        // response was set in joinDone, which returns when it is null, so this
                        // assertion holds on every path reaching startNext.
                        val joined = response!!
                        joined.rtmpUrl
                        try {
                            val useCase = viewModel.startStreamUseCase
                            val rtmpUrl = joined.rtmpUrl
                            val rtspUrl = joined.rtspUrl
                            this.scope = scope
                            joinResponse = joined
                            this.sessionId = sessionId
                            savedCount = started
                            startAttempt = attempt
                            step = 4
                            var startResult = callSuspend(this) { useCase.repository.startRtmpStream(rtmpUrl, rtspUrl) }
                            // Any finished result is replaced with Unit; only COROUTINE_SUSPENDED
                            // changes the flow.
                            if (startResult !== suspended) {
                                startResult = done
                            }
                            if (startResult === suspended) {
                                return suspended
                            }
                            phase = startSucceeded
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            phase = startFailed
                        }
                    } else {
                        return done
                    }
                }
                startSucceeded -> {
                    started = 1
                    phase = startDone
                }
                startFailed -> {
                    // After the third failed try there is no wait: attempt becomes 4 and startNext
                    // moves to startDone with started still 0.
                    if (attempt >= 3) {
                        attempt++
                        phase = startNext
                    } else if (!viewModel.isStreamSessionStale(sessionId, true)) {
                        this.scope = scope
                        joinResponse = response
                        this.sessionId = sessionId
                        savedCount = started
                        startAttempt = attempt
                        step = 5
                        if (px1.o(1000L, this) === suspended) {
                            return suspended
                        }
                        phase = startRetry
                    } else {
                        // A session reported stale after a failure sets started to 1, so the error
                        // log below is skipped and the monitor checks still run.
                        started = 1
                        phase = startDone
                    }
                }
                startRetry -> {
                    attempt++
                    phase = startNext
                }
                startDone -> {
                    // The error is logged only when no attempt set started and streamState holds
                    // no value; a non-null streamState counts as running even after three
                    // failures.
                    if (started == 0 && streamManager.streamState.value == null) {
                        Log.e("MEETAPP", "[MeetingViewModel] startRTMPStream 全部失败")
                    }
                    // The monitor is launched only when streaming is judged running, the scope is
                    // active, the manager is connected and ingressId is non-null.
                    if (started == 0 && streamManager.streamState.value == null ||
                        !CoroutineScopeKt.isActive(scope) || !streamManager.isConnected() || viewModel.ingressId == null
                    ) {
                        return done
                    }
                    val job = viewModel.streamMonitorJob
                    // Any previous monitor job is cancelled before the field is replaced by the
                    // newly launched one.
                    job?.cancel(null)
                    viewModel.streamMonitorJob =
                        JobBuilders.launch(viewModel.viewModelScope, null, StreamMonitorCoroutine(viewModel, null), 3)
                    return done
                }
            }
        }
    }
}
