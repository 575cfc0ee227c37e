/*
 * Turns a CompletedExceptionally into a failure from its exception; other values pass unchanged.
 */
package com.bank

object ResultWrapper {
    fun toResult(result: Any?): Any? = when (result) {
        is CompletedExceptionally -> ResultUtils.failure(result.exception)
        else -> result
    }
}
