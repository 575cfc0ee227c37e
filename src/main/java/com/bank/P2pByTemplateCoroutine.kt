/*
 * Loads a P2P card from template parameters and mirrors the flow's status into the transaction
 * view model. isRepeatState is true while loading and false after success or error. Success stores
 * the card, and error stores the error.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.templates.TemplateParams
import kotlinx.coroutines.flow.collectLatest

class P2pByTemplateCoroutine(
    private val viewModel: TransactionViewModel,
    private val params: TemplateParams
) {

    suspend fun load() {
        viewModel.p2pUseCase.getP2pItemFromTemplate(params)
            .collectLatest { result ->
                when {
                    result.status === Result.Status.LOADING -> {
                        viewModel.isRepeatState.value = true
                    }
                    result.status === Result.Status.SUCCESS -> {
                        // SUCCESS must carry data and ERROR an error; a null in either throws.
                        viewModel.cardLiveData.value = result.data!!
                        viewModel.isRepeatState.value = false
                    }
                    result.status === Result.Status.ERROR -> {
                        viewModel.isRepeatState.value = false
                        viewModel.errorState.value = result.error!!
                    }
                }
            }
    }
}
