/*
 * When invoked, resumes a continuation with the job's final state. An exceptional state resumes it
 * with that exception, and any other state resumes it with the unboxed value.
 */
package com.bank

class ResultContinuationHandler<T>(
    val continuation: JobBase.CancellableContinuation<T>
) : ErrorHandler() {
    override fun isOnCancelling(): Boolean {
        return false
    }

    override fun invoke(error: Throwable?) {
        val state = JobBase.STATE.get(job())
        if (state is CompletedExceptionally) {
            continuation.resumeWith(Result.failure(state.exception))
        } else {
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(unboxState(state) as T))
        }
    }
}
