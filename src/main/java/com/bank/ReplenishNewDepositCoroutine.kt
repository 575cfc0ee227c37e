/*
 * Sends a deposit replenishment built from the given fields through the repository and publishes
 * each emitted result into the view model's state.
 */
package com.bank

import com.bank.domain.model.deposits.DepositReplenishmentFields
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ReplenishNewDepositCoroutine(viewModel: OpeningNewDepositViewModel, depositFields: DepositReplenishmentFields) {
    val amount = depositFields.amount
    val accountFrom = depositFields.accountFrom
    // The new deposit ID is converted with toInt before the call.
    val depositID = depositFields.newDepositId.toInt()
    val currency = depositFields.currency
    val comment = depositFields.comment
    viewModel.repository.sendDepositReplenishment(amount, accountFrom, depositID, currency, comment)
        .collectLatest { viewModel._depositReplenishmentResult.value = it }
}
