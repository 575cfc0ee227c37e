package com.bank

import com.bank.domain.model.deposits.DepositsDomain

class ReceiverDispatchFunction(
    private val selector: Int,
    private val fragment: Any?
) : (Any?) -> Any? {

    /**
     * Selector 0 expects a CashBackListFragment and a numeric id; any other selector treats the
     * argument as deposits.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> (fragment as CashBackListFragment).run {
            selectedIds.add((p1 as Number).toInt())
            refreshSelection()
            applyFilter(savedCategoryIds)
            Unit
        }

        else -> (fragment as OpenedDepositsFragment).viewModel.setDeposits(p1 as DepositsDomain)
    }
}
