/*
 * Forwards cancel to the view model's listener and does nothing when none is set.
 */
package com.bank

class CashCreditScreenPresenter(@JvmField val viewModel: CashCreditViewModel) {

    fun cancel() {
        viewModel.cancelListener?.onCancel()
    }
}
