/*
 * Adapts a coroutine dispatcher to a Java Executor. Each runnable goes to the dispatcher when it
 * reports that dispatch is needed for an empty context; otherwise it runs at once on the calling
 * thread.
 */
package com.bank

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class DispatchedExecutor(@JvmField val dispatcher: CoroutineDispatcher2) : Executor {

    override fun execute(runnable: Runnable) {
        val context = EmptyCoroutineContext
        val c02 = this.dispatcher
        if (c02.isDispatchNeeded(context)) {
            c02.dispatch(context, runnable)
        } else {
            runnable.run()
        }
    }

    override fun toString(): String {
        return dispatcher.toString()
    }
}
