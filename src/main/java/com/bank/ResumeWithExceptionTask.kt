package com.bank

class ResumeWithExceptionTask(
    @JvmField val continuation: SuspendedCall,
    @JvmField val exception: Throwable
) : Runnable {

    override fun run() {
        // Resumes the continuation with a failed result, so the exception is thrown at its
        // suspension point.
        Interception.intercepted(continuation).resumeWith(Results.createFailure(exception))
    }
}
