/*
 * Coroutine scope that, when run as a Runnable, cancels itself with a
 * TimeoutCancellationException. The message comes from the context's delay diagnostics when it
 * provides one, otherwise from a default naming timeMillis.
 */
package com.bank

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException

class TimeoutCoroutine<U, in T : U>(
    @JvmField val timeMillis: Long,
    uCont: ContinuationImpl
) : ScopeCoroutine<T>(uCont, uCont.context), Runnable {

    override fun run() {
        val delay = Delays.getDelay(context)
        val diagnostics = if (delay is TimeoutDiagnostics) delay else null
        var message: String? = null
        // Prefer the delay's own timeout description when it provides one
        if (diagnostics != null) {
            timeMillis.toDuration(DurationUnit.MILLISECONDS)
            message = diagnostics.timeoutMessage()
        }

        // The default applies when there are no diagnostics or they return null; for example,
        // timeMillis 500 gives "Timed out waiting for 500 ms".
        cancelCoroutine(TimeoutCancellationException(
            message ?: "Timed out waiting for $timeMillis ms",
            this))
    }

    /**
     * The timeout is appended to the inherited name, so debug output shows it.
     */
    override fun nameString(): String = super.nameString() + "(timeMillis=$timeMillis)"
}
