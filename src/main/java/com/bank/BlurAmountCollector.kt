package com.bank

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * BlurAmountCollector
 *
 * Наблюдает за признаком маскировки карты и отражает каждое новое значение во ViewModel.
 */
internal class BlurAmountCollector(private val viewModel: CardSkinsViewModel) {

    /**
     * collectBlurAmount
     *
     * Преобразует LiveData признака маскировки во Flow и копирует каждое значение
     * в mutableMaskedBalance.
     */
    suspend fun collectBlurAmount() {
        // collectLatest drops an unfinished copy when a newer value arrives; collection lasts
        // until the calling coroutine is cancelled.
        viewModel.maskedBalanceUseCase.isMaskedCard.asFlow().collectLatest { isMasked ->
            viewModel.mutableMaskedBalance.value = isMasked
        }
    }
}
