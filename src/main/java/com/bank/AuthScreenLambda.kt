package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen

/**
 * Observer body of the auth fragment; [kind] selects which result it handles.
 * 2: the auth screen result: progress while loading, the next screen on success (showScreen
 * hides the progress), the fragment's error handling on failure.
 */
class AuthScreenLambda(
    private val fragment: AuthFragment, private val kind: Int
) : (Result<AuthScreen>) -> Unit {
    override fun invoke(result: Result<AuthScreen>) {
        when (kind) {
            2 -> when (result.status) {
                Result.Status.LOADING -> fragment.progressView?.show()
                Result.Status.SUCCESS -> result.data?.let { fragment.showScreen(it) }
                Result.Status.ERROR -> {
                    fragment.hideProgress()
                    result.error?.let { fragment.onError(it) }
                }
            }
        }
    }
}
