/*
 * Runs one of three unrelated jobs chosen by taskType, casting target and payload to the types
 * that job needs. Type 0 records an analytics event and decides whether to flush. Type 1 shows a
 * toast, and any other value applies a seek map to a player's state and notifies its listener.
 */
package com.bank

import android.widget.Toast
import com.google.android.exoplayer2.C
import java.util.concurrent.TimeUnit

class MultiTaskRunnable(private val taskType: Int, private val target: Any?, private val payload: Any?) :
    Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val accessTokenAppId = target as AccessTokenAppIdPair
                val appEvent = payload as AppEvent
                val stateMap = AppEventLogger.appEventCollection
                // The whole job is skipped once the crash reporter has flagged this logger class.
                if (!CrashReporter.isReported(AppEventLogger::class.java)) {
                    try {
                        // The event is added while holding the shared collection's monitor, and a
                        // null state drops it.
                        synchronized(
                            stateMap
                        ) {
                            val sessionState = stateMap.getOrCreateState(accessTokenAppId)
                            sessionState?.addEvent(appEvent)
                        }
                        // It flushes at once only when automatic flushing is allowed and the count
                        // exceeds the threshold. Otherwise, explicit-only mode included, it
                        // schedules one flush 15 seconds out unless one is already pending.
                        if (QueueState.getFlushBehavior() != EventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                            AppEventLogger.appEventCollection.getEventCount() > AppEventLogger.flushEventThreshold
                        ) {
                            AppEventLogger.flushAndWait(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventLogger.scheduledFlush == null) {
                            AppEventLogger.scheduledFlush = AppEventLogger.executor.schedule(
                                AppEventLogger.flushRunnable,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(AppEventLogger::class.java, e)
                    }
                }
            }
            1 -> {
                target as ImageLoadCallback
                Toast.makeText(target.owner.fragment.activity, "Images do not exist", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                val playerState = target as PlayerState
                val icyHeaders = playerState.icyHeaders
                // When ICY headers are present, the payload is ignored and an unseekable map with
                // unknown duration is used.
                val seekMap: SeekMap = if (icyHeaders == null) payload as SeekMap else SeekMap.Unseekable(C.TIME_UNSET)
                playerState.seekMap = seekMap
                playerState.durationUs = seekMap.getDurationUs()
                // Live means unknown length (-1) and unknown duration. The listener then receives
                // seekability, duration and the live flag, in that order.
                playerState.isLive = playerState.length == -1L && seekMap.getDurationUs() == C.TIME_UNSET
                playerState.dataType = if (playerState.isLive) 7 else 1
                val position = playerState.durationUs
                val isPlaying = seekMap.isSeekable()
                val shouldResume = playerState.isLive
                playerState.listener.onSourceInfoRefreshed(isPlaying, position, shouldResume)
                if (!playerState.prepared)
                    playerState.maybeFinishPrepare()
            }
        }
    }

}
