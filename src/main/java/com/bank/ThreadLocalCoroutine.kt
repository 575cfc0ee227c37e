/*
 * Wraps a completion continuation so that its thread context can be saved per thread and restored
 * when the coroutine finishes. The constructor makes sure SelfKeyedContextElement is in the
 * context, and init may save the entered context value. afterCompletion first restores that saved
 * pair. It then resumes the delegate inside the delegate's thread context. The instance returned
 * by notifyCoroutineResumed decides, through shouldRestoreContext, whether the final restore runs.
 */
package com.bank

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class ThreadLocalCoroutine<T>(completion: Continuation<T>, context: CoroutineContext) :
    ScopedCoroutineBase<T>(completion, if (context[SelfKeyedContextElement] == null) context
    .plus(SelfKeyedContextElement) else context) {

    /**
     * Each thread sees only its own pair, so a pair saved on one thread is invisible to
     * shouldRestoreContext called on another thread.
     */
    internal val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>>()

    @Volatile
    private var threadLocalIsSet = false

    init {
        // Without a CoroutineDispatcher interceptor, the thread context is applied and restored
        // at once, then saved for completion.
        if (completion.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val newValue = context.enterThreadContext(null)
            context.restoreThreadContext(newValue)
            saveThreadContext(context, newValue)
        }
    }

    override fun afterCompletion(state: Any?) {
        if (threadLocalIsSet) {
            val pair = contextHolder.get()
            pair?.let { (context, value) ->
                context.restoreThreadContext(value)
            }
            // Clearing the pair here makes a later shouldRestoreContext on this thread return
            // false.
            contextHolder.remove()
        }

        val result = state.toState()
        val context = delegate.context

        var oldValue: Any? = null
        var match = false

        oldValue = context.enterThreadContext(null)
        // noThreadElements means nothing was installed, so there is no context to update.
        if (oldValue !== noThreadElements) {
            match = true
        }

        var contextElement: ThreadLocalCoroutine<*>? = null
        if (match) {
            contextElement = delegate.notifyCoroutineResumed(context, oldValue)
        }

        try {
            delegate.resumeWith(result)
        } finally {
            if (contextElement == null || contextElement.shouldRestoreContext()) {
                context.restoreThreadContext(oldValue)
            }
        }
    }

    fun shouldRestoreContext(): Boolean {
        // For example, a set flag with an empty holder gives false, while a flag that was never
        // set gives true.
        val shouldRestore = !(threadLocalIsSet && contextHolder.get() == null) // skip restoring when the saved context was already restored
        contextHolder.remove()
        return shouldRestore
    }

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        // The flag is never cleared, so once it is set, an empty holder always means the context
        // was already restored.
        threadLocalIsSet = true
        contextHolder.set(Pair(context, oldValue))
    }
}
