package com.bank

/**
 * A screen that ends its loading state and reports a failed request raised as an exception.
 */
interface ErrorView {
    fun showError(e: Exception)
}
