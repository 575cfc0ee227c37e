/*
 * Wraps exceptions as failure results and rethrows them from failure values.
 */
package com.bank

fun Failure(exception: Throwable): ResultValue.Failure = ResultValue.Failure(exception)

@Suppress("NOTHING_TO_INLINE")
inline fun throwOnFailure(value: Any) {
    if (value is ResultValue.Failure)
        throw value.exception
}
