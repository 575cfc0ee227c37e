/*
 * Runs one of several unrelated deferred tasks, chosen by kind, and casts first and second to the
 * types that task needs. Each branch expects its own pair of arguments, so the caller must pass
 * objects that match kind, or run throws ClassCastException. Kinds 0 to 6 each have a branch, and
 * any other value falls to the playback analytics branch.
 */
package com.bank

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.camera.core.CameraX
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

class DispatchRunnable5(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cameraX = first as CameraX
                CameraX.b(cameraX, second as CallbackToFutureAdapter.Completer<Void>)
            }
            1 -> {
                val task = first as Runnable
                val future = (second as FutureHolder).owner
                // The future completes with null on success or with the thrown exception, so
                // anyone waiting on it is released either way.
                try {
                    task.run()
                    future.set(null)
                } catch (exception: Exception) {
                    future.setException(exception)
                }
            }
            2 -> {
                val entry = first as Map.Entry<*, *>
                val handler = entry.key as EntryHandler
                handler.handle(second as EventData)
            }
            3 -> {
                val policy = first as FragmentStrictMode.Policy
                FragmentStrictMode.a(policy, second as Violation)
            }
            4 -> {
                val fragment = first as MainScreenNewDesignFragment
                fragment.getMainViewModel().cashCreditLiveData.value = second as String
            }
            5 -> {
                val focusedView = first as View
                val focusHandler = second as EditTextFocusHandler
                // The handler is skipped once a crash has been reported for its class. Any
                // throwable it raises is reported instead of propagating. Views that are not
                // EditText are ignored.
                if (!CrashShield.isReported(EditTextFocusHandler::class.java)) {
                    try {
                        if (focusedView is EditText) {
                            focusHandler.handleFocus(focusedView)
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.reportCrash(EditTextFocusHandler::class.java, throwable)
                    }
                }
            }
            6 -> {
                val surfaceView = first as SphericalGLSurfaceView
                // The previous texture and surface are held so they can be released after the
                // player has moved to the new surface.
                val oldSurfaceTexture = surfaceView.i
                val oldSurface = surfaceView.j
                val surfaceTexture = second as SurfaceTexture
                surfaceView.i = surfaceTexture
                val surface = Surface(surfaceTexture)
                surfaceView.j = surface
                val videoListener = surfaceView.m
                if (videoListener != null) {
                    val player = videoListener as ExoPlayerImpl
                    player.checkApplicationThread()
                    player.removeSurfaceCallbacks()
                    player.sendRendererMessage(2, 8, null)
                    player.setVideoOutput(surface, false)
                    player.maybeNotifySurfaceSizeChanged(-1, -1)
                }
                // Release happens last, after setVideoOutput has switched the player to the new
                // surface. Both old values may be null on the first call.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            else -> {
                val identifiable = first as TrackSelectorHolder
                val pendingUpdate = second as PlaybackLock
                synchronized(pendingUpdate) {
                }
                val listenerHolder = identifiable.listenerHolder
                val eventId = PlaybackConstants.sdkInt
                val analytics = listenerHolder.owner.analytics
                // The event time is built for the queue tracker's reading period and then passed
                // both to sendEvent and to the runnable, together with the lock object.
                val builder = analytics.generateEventTime(analytics.queueTracker.readingPeriod)
                analytics.sendEvent(builder, 1025, AnalyticsEventRunnable(builder, pendingUpdate))
            }
        }
    }
}
