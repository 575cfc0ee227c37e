/*
 * Streams the promotion for one deposit id from the view model's use case into whichever promotion
 * state matches the deposit type, and suspends for as long as that source flow keeps emitting.
 */
package com.bank

import com.bank.OpeningNewDepositViewModel.DepositType
import kotlinx.coroutines.flow.collectLatest

class DepositPromotionFetcher(
    private val type: DepositType,
    private val viewModel: OpeningNewDepositViewModel,
    private val depositId: String
) {
    suspend fun invoke() {
        val targetFlow = when (type) {
            DepositType.A -> viewModel.promotionA
            DepositType.B -> viewModel.promotionB
            DepositType.D -> viewModel.promotionD
            DepositType.C -> viewModel.promotionC
        }
        // collectLatest writes each new result over the previous one, so the chosen state always
        // holds the latest emission.
        viewModel.depositsUseCase.getDepositPromotion(depositId).collectLatest { result ->
            targetFlow.value = result
        }
    }
}
