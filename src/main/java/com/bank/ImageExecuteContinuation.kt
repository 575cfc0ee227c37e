/*
 * Starts an image request on the immediate main dispatcher inside a coroutine scope, registers
 * that job with the target view's request manager, then suspends until it finishes.
 */
package com.bank

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class ImageExecuteContinuation(
    private val dataSource: DataSource,
    private val requestExecutor: ImageRequestExecutor,
) {
    suspend fun execute(): Any? = coroutineScope {
        val execAsync =
            async(context = MainDispatcherHolder.Main.immediate) { ImageJobContinuation(dataSource, requestExecutor).run() }
        val d = execAsync
        // viewProvider must be a ViewTarget, otherwise the cast throws even though the request job
        // has already started.
        requestManager((dataSource.viewProvider as ViewTarget).view).register(d)
        execAsync.await()
    }

    internal class ImageJobContinuation(
        private val dataSource: DataSource,
        private val requestExecutor: ImageRequestExecutor,
    ) {
        suspend fun run(): Any? {
            return requestExecutor.executeRequest(dataSource, 1)
        }
    }
}
