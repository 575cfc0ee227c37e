/*
 * Callback through which a continue action reports a failure as an exception.
 */
package com.bank

interface ContinueButtonListener {
    fun onError(exception: Exception)
}
