/*
 * Stores each bank-info result, whatever its status, in the transaction view model's
 * bankInfoState; GetBankInfoCoroutine passes this collector's emit to collectLatest.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector для получения информации о банке (bankInfo)
 */
internal class GetBankInfoCollector(
    private val viewModel: TransactionViewModel
) : FlowCollector<Result<List<BankInfo>>> {

    override suspend fun emit(value: Result<List<BankInfo>>) {
        viewModel.bankInfoState.value = value
    }
}
