/*
 * Commits a cashback withdrawal using withdrawInfo's current values and hands the flow to
 * FlowUtils.collectAll with a WithDrawCashbackResultCoroutine. A null withdrawInfo or amount skips
 * the commit, while a null convertedSum or feeType is passed on.
 */
package com.bank

suspend fun withDrawCashback(viewModel: WithDrawCashbackViewModel) {
    val convertedSum = viewModel.withdrawInfo.value?.convertedSum
    val feeType = viewModel.withdrawInfo.value?.feeType
    viewModel.withdrawInfo.value?.amount?.let { amount ->
        FlowUtils.collectAll(
            viewModel.cashbackUseCase.commitCashbackWithDraw(convertedSum, feeType, amount),
            WithDrawCashbackResultCoroutine(
                viewModel,
            ),
        )
    }
}
