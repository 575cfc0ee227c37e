package com.bank

/**
 * An error wrapping another failure.
 */
class WrappedError(message: String?, cause: Throwable?) : Error(message, cause)
