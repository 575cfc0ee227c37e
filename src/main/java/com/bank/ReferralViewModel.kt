package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.transaction.TransactionDetail
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The view model of TransactionServiceActivity (registered as ReferralFactories kind 9): loads the
 * current state of one transaction before its details screen is shown.
 */
class ReferralViewModel(
    private val transactionUseCase: TransactionUseCase
) : ViewModel() {

    /** Loading, then the transaction's details or the error, of the last getTransactionStatusById. */
    val p2pSenderResult = LiveEvent<Result<TransactionDetail>>()

    /**
     * Asks the bank for the transaction by its operation and transaction ids (a null transaction
     * asks with no ids); each result goes to p2pSenderResult.
     */
    fun getTransactionStatusById(transaction: TransactionDomainData?) {
        viewModelScope.launch {
            transactionUseCase.getTransactionDetails(
                plasticId = null,
                accountNum = null,
                operID = transaction?.operId?.toString(),
                transactionID = transaction?.transactionId?.toString()
            ).collectLatest { p2pSenderResult.value = it }
        }
    }
}
