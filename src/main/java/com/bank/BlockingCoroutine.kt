/*
 * A task tied to a thread that is parked waiting for it. On completion, it unparks that thread
 * unless completion runs on that same thread.
 */
package com.bank

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: EventLoop?
) : DispatchedTask<T>(parentContext, true) {

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }
}
