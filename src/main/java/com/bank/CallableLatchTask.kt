package com.bank

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Обертка в [Callable], которая записывает результат в контейнер и вызывает countDown защелки.
 * См. [ResultHolder3]
 */
class CallableLatchTask(
    val richFuture: ResultHolder3<Any?>,
    val task: CacheDirCallable
) : Callable<Any?> {
    override fun call(): Any? {
        // The latch counts down in finally, so waiters wake even if the task throws. The result is
        // read from richFuture, not from this return value.
        try {
            richFuture.result = task.call()
        } finally {
            (richFuture.latch as CountDownLatch?)?.countDown()
        }
        return null
    }
}
