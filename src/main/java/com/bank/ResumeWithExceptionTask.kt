/*
 * Resumes the continuation with the exception as a failure, through its intercepted form, so its
 * dispatcher decides where it runs.
 */
package com.bank

import kotlin.coroutines.intrinsics.intercepted

class ResumeWithExceptionTask(
    @JvmField val continuation: kotlin.coroutines.Continuation<Any?>,
    @JvmField val exception: Throwable
) : Runnable {

    override fun run() {
        continuation.intercepted().resumeWith(Result.failure(exception))
    }
}
