/*
 * Guards the view model's stream in two phases that share awaitConnected as the success test and
 * watchdogRetry as the fallback. Phase 2 runs only after phase 1 succeeds, and the exit conditions
 * are rechecked before every retry and delay.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 看门狗，分两个阶段：
 *
 * 1) 起始阶段：等待 30s 建立 ingressTrack，失败则最多重试 3 次，每次等待 20s，全部失败即停止；
 * 2) 播放阶段：每 3s 检查一次收帧，连续 3 次未在 5s 内收到新帧时，先等待 3.5s 恢复，
 *    不行再尝试 tryRestartStream，仍失败则重试并等待 20s。
 * 协程不再活跃、网络不在连接中或 ingressId 为空时退出。
 */
internal suspend fun MeetingViewModel.watchdogLoop(scope: CoroutineScope) {
    // 阶段1：起始阻塞（最多重试 3 次，每次等待 20s，失败则终止）
    var startOk = awaitConnected(30000L)
    if (startOk) {
        Log.d("JUSI", "[MeetingViewModel] 看门狗阶段1：ingressTrack 已建立")
    } else {
        var attempt = 1
        // Attempt runs 1 to 3, so at most three retries follow the initial wait: up to 30 s + 3 ×
        // 20 s of waiting.
        while (attempt < 4 && scope.isActive && networkMonitor.isConnecting() && ingressId != null) {
            watchdogRetry()
            startOk = awaitConnected(20000L)
            if (startOk) break
            attempt++
        }
    }
    if (!startOk) {
        Log.e("JUSI", "[MeetingViewModel] 看门狗：所有重试均失败，停止看门狗")
        return
    }

    // 阶段2：播放期冻结检测，先等待一个检查周期
    var stallCount = 0
    if (!scope.isActive || !networkMonitor.isConnecting() || ingressId == null) return
    delay(3000L)
    while (true) {
        if (!scope.isActive || !networkMonitor.isConnecting() || ingressId == null) break
        val participantId = networkMonitor.participants.currentParticipantId
        val videoTrack = networkMonitor.activeVideoTrack
        // 有 participant、有视频轨且 5s 内收到过帧才算正常，正常则重置计数
        val recovered = participantId != null && videoTrack != null &&
            networkMonitor.videoRenderer.run {
                val t = lastFrameTime.get()
                // A zero timestamp means no frame yet and counts as stalled; a frame 4999 ms old
                // passes, one 5000 ms old fails.
                t != 0L && (System.currentTimeMillis() - t) < 5000L
            }
        if (!recovered) {
            stallCount++
            if (stallCount >= 3) {
                // Reset before escalating, so another escalation needs three more consecutive
                // stalled checks.
                stallCount = 0
                // 先等待 3.5s 恢复，不行再重启拉流，仍失败则重试并等待 20s
                if (!awaitConnected(3500L) && !tryRestartStream()) {
                    watchdogRetry()
                    awaitConnected(20000L)
                }
            }
        } else stallCount = 0

        if (!scope.isActive || !networkMonitor.isConnecting() || ingressId == null) break
        delay(3000L)
    }
}
