package com.bank

/**
 * Observer of the masked-balance flag on the withdraw screen: the recipient's balance is shown as
 * stars while it is set. kind is the number the screen passes for this observer.
 */
class BalanceHiddenHandler(private val fragment: CashbackWithdrawFragment, private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(isHidden: Boolean) {
        fragment.isBalanceHidden = isHidden
    }
}
