/*
 * Runs tasks from the dispatcher until takeNext, called while holding the queue's lock, returns
 * null. With FINE logging on, it logs the start and then the finish or failure with the elapsed
 * time. If a task throws, this runner is handed back to the backend before the exception
 * propagates.
 */
package com.bank

import java.util.logging.Level

class TaskRunnerLoop(
    val queue: TaskDispatcher
) : Runnable {
    override fun run() {
        while (true) {
            val nextTask = synchronized(queue) { queue.takeNext() } ?: return
            // Each taken task must have an owner; it is used only in the log lines.
            val task = nextTask.owner!!
            val loggingEnabled = TaskDispatcher.logger.isLoggable(Level.FINE)
            var startNanos = -1L
            if (loggingEnabled) {
                startNanos = System.nanoTime()
                LogUtils.log(nextTask, task, "starting")
            }
            try {
                try {
                    queue.runTask(nextTask)
                } catch (e: Throwable) {
                    // hand this runner back to the backend before rethrowing
                    queue.backend.execute(this)
                    throw e
                }
            } catch (e: Throwable) {
                if (loggingEnabled) {
                    LogUtils.log(
                        nextTask,
                        task,
                        "failed a run in " + LogUtils.formatDuration(System.nanoTime() - startNanos)
                    )
                }
                throw e
            }
            if (loggingEnabled) {
                LogUtils.log(
                    nextTask,
                    task,
                    "finished run in " + LogUtils.formatDuration(System.nanoTime() - startNanos)
                )
            }
        }
    }
}
