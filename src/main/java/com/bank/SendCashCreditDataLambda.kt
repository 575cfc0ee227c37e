/*
 * Sends cash-credit confirmation data with the view model's session id and pushes each result the
 * repository flow emits into the view model's resultLive.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen
import kotlinx.coroutines.flow.collectLatest

suspend fun sendCashCreditData(
    viewModel: CashCreditViewModel,
    firstName : String,
    birthdate: String,
    userExtra : ArrayList<Int>
) {

    val sessionId = CashCreditViewModel.sessionId(viewModel)

    // The caller stays suspended until this flow completes.
    viewModel.repository.sendConfirmConfirmCashCreditData(
        firstName, birthdate, userExtra, sessionId
    ).collectLatest { result: Result<CashCreditScreen> ->
         viewModel.resultLive.value = result
    }
}
