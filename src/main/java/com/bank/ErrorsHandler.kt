package com.bank

import com.bank.domain.model.Result

/**
 * Observer of the withdraw screen's errors: each error result is shown by the screen. kind is the
 * number the screen passes for this observer; only this one is written.
 */
class ErrorsHandler(private val fragment: CashbackWithdrawFragment, private val kind: Int) : (Result.Error) -> Unit {

    override fun invoke(error: Result.Error) {
        fragment.showError(error)
    }
}
