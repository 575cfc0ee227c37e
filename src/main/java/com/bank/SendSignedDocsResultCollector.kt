package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.cashcredit.CashCreditScreen

/**
 * Posts each result of the sendSignedDocsData flow to the view model's resultData.
 */
class SendSignedDocsResultCollector(
    val viewModel: CashCreditViewModel,
) {
    /**
     * Emits the result directly to the view model's resultData.
     *
     * @param result The result emitted by the sendSignedDocsData flow.
     */
    fun emit(result: Result<CashCreditScreen>) {
        // setValue is the main-thread LiveData setter, so this must be called on the main thread.
        viewModel.result.setValue(result)
    }
}
