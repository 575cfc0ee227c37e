package com.bank

/**
 * A screen that shows its own loading state while a request it started is in flight.
 */
interface LoadingView {
    fun showLoading()
}
