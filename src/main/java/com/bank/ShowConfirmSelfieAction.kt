package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.ConfirmSelfie

internal class ShowConfirmSelfieAction(private val viewModel: CashCreditViewModel, private val selfieId: String, private val selfieUrl: String, private val phone: String) {

    /**
     * This publishes a successful result so observers of confirmSelfieResult receive the selfie
     * id, URL and phone as mobile.
     */
    suspend fun invokeSuspend() {
        viewModel.confirmSelfieResult.value = Result.success(ConfirmSelfie(selfieId = selfieId, selfieUrl = selfieUrl, mobile = phone))
    }
}
