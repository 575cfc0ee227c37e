/*
 * Starts a suspend function as a coroutine: it creates an unintercepted continuation, intercepts
 * it and dispatches it with Unit as the first value.
 */
package com.bank

object CoroutineLauncher {
    @JvmStatic
    fun runCoroutine(
        function: Function2<Any?, Continuation2<Any?>, Any?>,
        e: CoroutineTask<Any?>?,
        e2: CoroutineTask<Any?>
    ) {
        try {
            val intercepted = CoroutineIntercepted.intercepted(
                CoroutineIntercepted.createUnintercepted(e, e2, function)
            )
            val resultValue = Unit
            CoroutineDispatcherUtils.dispatch(intercepted, resultValue)
        } catch (th: Throwable) {
           // When starting fails, the completion e2 is resumed with the failure before the
           // throwable is rethrown to the caller.
           e2.resumeWith(ResultKt.createFailure(th))
            throw th
        }
    }
}
