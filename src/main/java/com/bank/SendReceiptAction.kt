/*
 * Fetches the statement PDF for the ViewModel's transactionId and selectedSourceId, writing each
 * emitted result into statementState; it suspends until that Flow completes.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class SendReceiptAction(private val viewModel: TransactionViewModel) {

    suspend operator fun invoke(){
        viewModel.getTransactionStatementPdfUseCase.invoke(
            viewModel.transactionId,
            viewModel.selectedSourceId
        ).collectLatest {
            viewModel.statementState.value = it
        }
    }
}
