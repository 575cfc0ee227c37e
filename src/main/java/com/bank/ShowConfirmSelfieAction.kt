package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.ConfirmSelfie

internal class ShowConfirmSelfieAction(private val viewModel: CashCreditViewModel, private val step: String?, private val orderId: String?, private val pathToFile: String) {

    /**
     * This publishes a successful result so observers of confirmSelfieResult receive the step,
     * order and the taken photo's file.
     */
    suspend fun invokeSuspend() {
        viewModel.confirmSelfieResult.value = Result.success(ConfirmSelfie(step = step, orderId = orderId, pathToFile = pathToFile))
    }
}
