/*
 * Sends the chosen cash-credit form values and the current product id to the repository, then
 * posts the returned result to sendResultLiveData.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen

suspend fun CashCreditViewModel.sendSelectedProductData(
    cashLimit: String,
    assignment: String,
    incomeRegular: String,
    creditRegular: String,
    incomeType: String,
) {
    val id = currentProductId()
    cashCreditRepository.sendSelectedProductData(
        cashLimit,
        assignment,
        incomeRegular,
        creditRegular,
        incomeType,
        id
    ).observeOn<Result<CashCreditScreen>> {
        sendResultLiveData.value = it
    }
}
