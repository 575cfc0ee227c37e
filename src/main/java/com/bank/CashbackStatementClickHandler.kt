/*
 * Finds the clicked cashback statement by id in the fragment's statement list and passes its
 * plastic id, account number, operation id and transaction id to the transaction view model's
 * applyFilters.
 */
package com.bank

import com.bank.domain.model.cashback.CashbackStatement

/**
 * Applies the filters of the cashback statement with the clicked id.
 */
class CashbackStatementClickHandler(private val receiver: CashBackFragment2) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // Only the first statement with a matching id is used, and an id with no match does
        // nothing.
        val statement = receiver.statements.firstOrNull { it.id == id }
        if (statement != null) {
            receiver.transactionViewModel.value.applyFilters(
                statement.plasticId.toString(),
                statement.accountNum,
                statement.operID,
                statement.transactionId.toString(),
                4
            )
        }
    }
}
