package com.bank

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Only a ContinuationImpl is asked to intercept itself; any other continuation is returned
 * unchanged.
 */
internal fun <T> Continuation2<T>.intercepted(): Continuation2<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * Creates an unintercepted coroutine from this function with [receiver] and [completion].
 */
fun <R, T> Function2<R, Continuation2<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation2<T>
): Continuation2<Unit> {
    // Functions marked SuspendFunction build their own coroutine through create; plain function
    // objects get a wrapper instead.
    return if (this is SuspendFunction)
        create(receiver, completion)
    else {
        val context = completion.context
        // This is an identity check, so only the EmptyCoroutineContext instance itself selects the
        // wrapper that carries no context.
        if (context === EmptyCoroutineContext)
            SafeContinuationWrapper(completion, receiver, this)
        else
            ContextContinuationWrapper(completion, context, this, receiver)
    }
}

/**
 * Starts unintercepted coroutine with receiver type [R] and result type [T].
 * The function is invoked directly with [receiver] and a wrapper around [completion],
 * and its result is returned as is.
 */
fun <R, T> Function2<R, Continuation2<T>, Any?>.startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation2<T>
): Any? {
    val context = completion.context
    val continuation: Continuation2<T> = if (context === EmptyCoroutineContext)
        ReceiverContinuation(completion)
    else
        ReceiverContextContinuation(completion, context)
    // Whatever the function returns is passed back to the caller untouched.
    return invoke(receiver, continuation)
}
