package com.bank

import com.bank.domain.model.deposits.DepositsDomain

class ReceiverDispatchFunction(
    private val selector: Int,
    private val fragment: Any?
) : (Any?) -> Any? {

    /**
     * Every selector treats the argument as deposits.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        else -> (fragment as OpenedDepositsFragment).viewModel.setDeposits(p1 as DepositsDomain)
    }
}
