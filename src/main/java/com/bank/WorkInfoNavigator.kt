package com.bank

/**
 * Navigation of the sources-of-revenue step (SourcesOfRevenueFragment) inside the auth flow.
 */
interface WorkInfoNavigator {
    fun navigateBack()
}
