package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.deposits.DepositServiceActivity
import com.bank.domain.model.deposits.DepositsDomain

class ReceiverDispatchFunction(
    private val selector: Int,
    private val fragment: Any?
) : (Any?) -> Any? {

    /**
     * Every selector treats the argument as deposits.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // A tapped deposit row of OpenedDepositsFragment opens that deposit, as on the products tab.
        0 -> (fragment as OpenedDepositsFragment).run {
            startActivity(DepositServiceActivity.createIntent(requireContext(), p1 as DepositsDomain, design))
        }
        else -> Unit
    }
}
