/*
 * Handler that returns false for every attempt number and throwable.
 */
package com.bank

object LottieCompositionErrorHandler : suspend (Int, Throwable) -> Boolean {
    override suspend fun invoke(attempt: Int, throwable: Throwable): Boolean = false
}
