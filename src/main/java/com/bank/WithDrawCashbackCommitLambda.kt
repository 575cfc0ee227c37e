package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The withdraw screen's agree action: commits the current request (recipient card or account and
 * amount) through [com.bank.domain.usecase.cashback.CashBackUseCase.commitCashbackWithDraw]. Each
 * result goes to unitState; an error also goes to errors, which the screen shows. Nothing is sent
 * while the request has no amount.
 */
class WithDrawCashbackCoroutine(private val viewModel: WithDrawCashbackViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = viewModel.stateFlow.value ?: return
        val amount = request.amount ?: return
        viewModel.cashBackUseCase.commitCashbackWithDraw(request.plasticID, request.account, amount).collect { result ->
            viewModel.unitState.value = result
            if (result.status == Result.Status.ERROR) {
                result.error?.let { viewModel.errors.value = it }
            }
        }
    }
}
