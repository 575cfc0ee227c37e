package com.bank

import android.os.Looper
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver

/**
 * Отслеживает подключение и отключение [View] к окну и хранит текущий запрос
 */
class ViewAttachTracker(val view: View) : View.OnAttachStateChangeListener {

    var request: SX1? = null

    var job: RD1? = null

    var target: TX1? = null

    var attached: Boolean = false

    /**
     * Возвращает текущий [SX1], если view была повторно подключена и вызов
     * идёт на главном потоке. Иначе отменяет [job] и создаёт новый [SX1] для [au].
     */
    @Synchronized
    fun requestFor(au: AU): SX1 {
        val foundRequest = this.request
        // A stored request is reused only once after a reattach, and only on the main thread; it
        // takes the new job, so disposing it cancels that one. Clearing attached makes the next
        // call build a new request.
        if (foundRequest != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            foundRequest.job = au
            return foundRequest
        }
        // The old job is cancelled before it is replaced, so two jobs never run for the same view.
        job?.cancel(null)
        this.job = null
        val targetRequest = SX1(this.view, au)
        this.request = targetRequest
        return targetRequest
    }

    @MainThread
    override fun onViewAttachedToWindow(view: View) {
        // Without a target, an attach event does not mark the view as attached.
        val target = this.target ?: return
        attached = true
        target.a.c(target.c)
    }

    @MainThread
    override fun onViewDetachedFromWindow(view: View) {
        target?.let {
            // Cancels the job first, then removes both the target's observer and the target itself
            // from its lifecycle.
            it.f.cancel(null)
            val target = it.d
            val attachedToLifecycle = target is LifecycleObserver
            val lifecycle = it.e
            // Only a target that is a LifecycleObserver was registered, so only such a target is
            // removed.
            if (attachedToLifecycle) {
                lifecycle.removeObserver(target as LifecycleObserver)
            }
            lifecycle.removeObserver(it)
        }
    }

}
