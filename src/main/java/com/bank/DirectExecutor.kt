/*
 * Runs each task at once on the calling thread, with no queue.
 */
package com.bank

import java.util.concurrent.Executor

object DirectExecutor: Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
