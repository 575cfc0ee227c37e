/*
 * Resumes the stored continuation with Unit when invoked. It never inspects the throwable
 * argument, so null and non-null behave alike.
 */
package com.bank

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationResumer(
    private val continuation: CancellableContinuation<Unit>
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        continuation.resume(Unit)
    }
}
