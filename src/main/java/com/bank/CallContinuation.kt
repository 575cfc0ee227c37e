/*
 * Bridges an OkHttp Call to a suspended coroutine: a response resumes the continuation, a failure
 * resumes it with the exception, and invoking this object as a cancellation handler cancels the
 * call.
 */
package com.bank

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CallContinuation(val call: Call, val continuation: CancellableContinuation<Response>): Callback, Function1<Throwable?, Unit> {
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure that follows cancel() is not passed on as an exception.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }


    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (ex: Throwable) {
            // Ignore cancel exception
        }
    }
}
