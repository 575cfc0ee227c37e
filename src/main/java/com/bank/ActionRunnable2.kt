/*
 * Runs one of six actions picked by n, casting p1 and p2 to the types that action needs. Case 1
 * sends an app install event for an application id and then stores the time under a per-id key, so
 * later runs skip it. CrashGuard skips each guarded step while its class is flagged and takes any
 * Throwable from it. The other cases pass both arguments on to static calls.
 */
package com.bank

import android.content.Context
import android.view.View
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraPresenceProvider
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.Observer
import androidx.room.TransactionExecutor

/**
 * p1 and p2 must have the types the chosen case casts them to, or run throws ClassCastException;
 * any n other than 0 to 4 runs the last case.
 */
class ActionRunnable2(private val n: Int, private val p1: Any, private val p2: Any) : Runnable {

    /**
     * Stores camera as p1 and preview as p2, the order that case 2 reads them back in.
     */
    constructor(preview: Preview, camera: CameraInternal) : this(2, camera, preview)

    override fun run() {
        when (n) {
            0 -> CameraPresenceProvider.g(p1 as CameraInternal, p2 as Observer<Throwable?>)
            1 -> {
                val context = p1 as Context

                val applicationId = p2 as String

                // Sends the install event once per application id, guarded against repeated crashes
                if (!CrashGuard.isCrashing(OnDeviceEventManager::class.java)) {
                    try {
                        val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        val pingKey = "pingForOnDevice" + applicationId
                        // An absent key reads as 0, meaning no ping yet; the time is written even
                        // when the send threw or was skipped, so each id is tried once.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            if (!CrashGuard.isCrashing(RemoteEventSender::class.java)) {
                                try {
                                    RemoteEventSender.sendEvents(
                                        RemoteEventSender.EventType.MOBILE_APP_INSTALL,
                                        applicationId,
                                        emptyList()
                                    )
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(RemoteEventSender::class.java, e)
                                }
                            }
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        // Catches failures of the preferences read or write as well, so run never
                        // throws from this case.
                        CrashGuard.handleThrowable(OnDeviceEventManager::class.java, e)
                    }
                }
            }
            2 -> Preview.b(p2 as Preview, p1 as CameraInternal)

            3 -> SurfaceProcessorWithExecutor.a(p1 as SurfaceProcessorWithExecutor, p2 as SurfaceOutput)

            4 -> TransactionExecutor.a(p1 as Runnable, p2 as TransactionExecutor)

            else -> ViewTransition.a(p1 as ViewTransition, p2 as Array<View>)

        }
    }
}
