/*
 * Runs the perform and status transfer use cases in viewModelScope and republishes each emitted
 * Result through LiveEvent streams for the screen to observe.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.CheckTransferFromOtherCardData
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData
import com.bank.domain.model.transferfromanycard.TransferStatusData
import com.bank.domain.usecase.transferfromanycard.CheckTransferUseCase
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ConfirmPaymentViewModel(
    private val checkTransferUseCase: CheckTransferUseCase,
    val performTransferUseCase: PerformTransferUseCase,
    private val statusTransferUseCase: StatusTransferUseCase
) : ViewModel() {
    /**
     * checkResult is the same object as this field under a public name, and the other two pairs
     * follow that pattern.
     */
    private val checkResultState = LiveEvent<Result<CheckTransferFromOtherCardData>>()
    val checkResult: LiveEvent<Result<CheckTransferFromOtherCardData>> = checkResultState

    val performResultState = LiveEvent<Result<PerformerTransferFromOtherCardData>>()
    val performResult: LiveEvent<Result<PerformerTransferFromOtherCardData>> = performResultState

    private val statusResultState = LiveEvent<Result<TransferStatusData>>()
    val statusResult: LiveEvent<Result<TransferStatusData>> = statusResultState


    /**
     * Each call starts a new coroutine without cancelling earlier ones, so overlapping calls can
     * both write to performResult until viewModelScope is cleared.
     */
    fun performTransfer(id: String, orderId: String, externalId: String) {
        viewModelScope.launch {
            // Every Result the flow emits replaces the stream's value, and because the block never
            // suspends, collectLatest has nothing to cancel here.
            performTransferUseCase.invoke(id, orderId, externalId).collectLatest {
                performResultState.value = it
            }
        }
    }

    /**
     * Same launch-and-collect pattern as performTransfer, feeding statusResult with the ids passed
     * through unchanged.
     */
    fun statusTransfer(
        id: String,
        orderId: String,
        externalId: String
    ) {
        viewModelScope.launch {
            statusTransferUseCase.invoke(id,orderId, externalId).collectLatest {
                statusResultState.value = it
            }
        }
    }
}
