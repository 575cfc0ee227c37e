/*
 * Binds an image request to a view's requestManager and to a lifecycle. Each bind first disposes
 * the request already on that manager: its job is cancelled and it and its target are removed from
 * its own lifecycle. start binds unconditionally, while cancel binds only for a detached view and
 * then throws. onDestroy schedules clearing the binding on the main thread, under a lock on the
 * manager.
 */
package com.bank

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewTargetRequestDelegate(
    val imageLoader: ImageLoader,
    val request: DataSource,
    val target: ViewProvider<*>,
    val lifecycle: Lifecycle,
    val job: Job,
) : MainThreadCallbacks {

    override fun cancel() {
        // An attached view makes this a no-op; only a detached view leads to rebinding and the
        // exception.
        if (target.view.isAttachedToWindow) return

        // Dispose the request currently bound to the view and bind this one instead
        val requestManager = target.view.requestManager()
        requestManager.currentRequest?.let { previous ->
            previous.job.cancel(null)
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) {
                previous.lifecycle.removeObserver(previousTarget)
            }
            previous.lifecycle.removeObserver(previous)
        }
        requestManager.currentRequest = this
        // The delegate is already bound when this is thrown, so the manager still refers to it
        // afterwards.
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun start() {
        // Registering itself is what lets onDestroy be called when this lifecycle ends.
        lifecycle.addObserver(this)

        val target = target
        if (target is LifecycleObserver) {
            // Removing and re-adding leaves the target registered once, placed after the delegate
            // in observer order.
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target as LifecycleObserver)
        }

        // Dispose the request currently bound to the view and bind this one instead
        val requestManager = target.view.requestManager()
        // The previous request may use a different lifecycle, so observers are removed from its
        // lifecycle, not this one.
        requestManager.currentRequest?.let { previous ->
            previous.job.cancel(null)
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) {
                previous.lifecycle.removeObserver(previousTarget)
            }
            previous.lifecycle.removeObserver(previous)
        }
        requestManager.currentRequest = this
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onDestroy(owner: LifecycleOwner) {
        val requestManager = target.view.requestManager()
        // The lock makes replacing pendingClear atomic against other onDestroy calls on the same
        // view.
        synchronized(requestManager) {
            // Cancelling any earlier pending clear leaves only the latest one to run.
            requestManager.pendingClear?.cancel(null)
            // Main.immediate runs the block without redispatch when already on the main thread.
            requestManager.pendingClear = GlobalScope.launch(Dispatchers.Main.immediate) {
                requestManager.currentRequest?.let { previous ->
                    previous.job.cancel(null)
                    val previousTarget = previous.target
                    if (previousTarget is LifecycleObserver) {
                        previous.lifecycle.removeObserver(previousTarget)
                    }
                    previous.lifecycle.removeObserver(previous)
                }
                requestManager.currentRequest = null
            }
            // currentDisposable is reset at once, while currentRequest is cleared only when the
            // launched block runs.
            requestManager.currentDisposable = null
        }
    }
}
