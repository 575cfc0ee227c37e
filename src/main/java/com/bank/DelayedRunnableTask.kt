/*
 * Runs a wrapped Runnable as a task with a submission time and a blocking flag; toString shows its
 * class, hex address, time and mode.
 */
package com.bank

class DelayedRunnableTask(private val runnable: Runnable, submissionTime: Long, blocking: Boolean) : TaskBase(submissionTime, blocking) {
    override fun run() {
        runnable.run()
    }

    override fun toString(): String =
        "Task[${runnable.javaClass.simpleName}@${runnable.hexAddress}, $submissionTime, ${if (blocking) "Blocking" else "Non-blocking"}]"
}
