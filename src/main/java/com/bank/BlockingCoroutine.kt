package com.bank

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: f70?
) : E0<T>(parentContext, true) {

    override fun A(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }
}
