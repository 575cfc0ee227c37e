/*
 * Forwards a dialog's confirm, cancel and loading callbacks to the auth fragment's view model as
 * success, rollBack and setLoading.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class AuthCallbacks(private val f: AuthFragment) : DiyaDialog.DiyaActionListener {
    override fun onConfirm() {
        f.viewModel.success()
    }

    override fun onCancel() {
        f.viewModel.rollBack()
    }

    override fun setLoading(loading: Boolean) {
        f.viewModel.setLoading(loading)
    }
}
