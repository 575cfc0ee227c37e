package com.bank

/**
 * A screen that moves its toolbar below the status bar by the top inset. Written from its only
 * user, AuthOtpFragment, which implements it with [setToolbarTopMargin] (the member BaseFragment2
 * declares for the same job).
 */
interface TopInsetsApplicable {
    fun setToolbarTopMargin(topMargin: Int)
}
