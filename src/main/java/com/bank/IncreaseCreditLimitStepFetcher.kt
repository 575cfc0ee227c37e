/*
 * Runs the credit-limit increase use case for one step and mirrors each Result the flow emits into
 * the view model's loading flag, result and error holders; collect suspends the caller until the
 * flow completes.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import kotlinx.coroutines.flow.collect

suspend fun IncreaseCreditLimitViewModel.getActualIncreaseCreditLimitStep(
    cardId: String,
    clientId: String,
    branchId: String,
    orgId: String,
    tableName: String,
    amount: Double?,
    actualStep: List<Field>,
) {
    // Null when the card or its product is missing; it is passed on to the use case unchecked.
    val contractCreditId = this.card?.product?.contractCreditId
    increaseCreditLimitUseCase.invoke(
        cardId,
        contractCreditId,
        clientId,
        branchId,
        orgId,
        tableName,
        amount,
        actualStep,
    )
        .collect { loadingData ->
            if (loadingData.status == Result.Status.LOADING) {
                loadingData.data
                loadingState.value = true

            }
            if (loadingData.status == Result.Status.SUCCESS) {
                // A SUCCESS must carry an IncreaseCreditLimitScreen, or this cast throws.
                val screen = loadingData.data as IncreaseCreditLimitScreen
                loadingState.value = false
                result.value = Result.success(screen)
            }
            if (loadingData.status == Result.Status.ERROR) {
                val error = loadingData.error!!
                loadingState.value = false
                errorLiveData.value = error
            }
        }
}
