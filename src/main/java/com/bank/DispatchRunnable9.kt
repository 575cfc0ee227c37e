/*
 * Runs one of several deferred actions chosen by kind, each reading its two arguments as the types
 * that action expects. Kind 0 updates the shared EventCache state. Kind 2 runs a Callable and
 * hands its result or exception to a FutureHolder's future. The other kinds forward their
 * arguments to a camera, strict-mode, view-model, sign-in or picture-capture call.
 */
package com.bank

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.ui.preonbording.`PreOnboardingFragment$ComposeContent$3$3$1$signInLister$1`
import java.util.concurrent.Callable

class DispatchRunnable9(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Only ids not yet seen and on the watched list count. While batchCount is 0 to 4
                // the list is added to; at 5 the next qualifying event clears the list and resets
                // the count to 0 instead.
                if (!EventCache.seenIds.contains(arg1 as Int)) {
                    if (EventCache.watchedIds.contains(arg1)) {
                        if (EventCache.batchCount >= 5) {
                            EventCache.processedEvents.clear()
                            EventCache.batchCount = 0
                        } else {
                            // New entries go to the front, so a later batch comes before earlier
                            // ones.
                            EventCache.processedEvents.addAll(0, arg2 as List<String>)
                            EventCache.batchCount++
                        }
                    }
                }
            }

            1 -> {
                Camera2CameraControlImpl.d(
                    arg1 as Camera2CameraControlImpl,
                    arg2 as CallbackToFutureAdapter.Completer<Any?>
                )
            }
            2 -> {
                val callable = arg1 as Callable<Any>
                val future = (arg2 as FutureHolder).future
                // Any Exception from the callable completes the future exceptionally instead of
                // escaping run.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            3 -> FragmentStrictMode.b(arg1 as String, arg2 as Violation)
            4 -> {
                val fragment = arg1 as MainScreenNewDesignFragment
                fragment.getMainViewModel().pendingValue.value = (arg2 as String?)
            }
            5 -> {
                `PreOnboardingFragment$ComposeContent$3$3$1$signInLister$1`.handleSignIn(
                    arg1 as PreOnboardingFragment,
                    arg2 as `PreOnboardingFragment$ComposeContent$3$3$1$signInLister$1`
                )
            }
            else -> {
                // Every kind not matched above, negative values included, lands here.
                TakePictureRequest.a(arg1 as TakePictureRequest, arg2 as ImageCaptureException)
            }
        }
    }
}
