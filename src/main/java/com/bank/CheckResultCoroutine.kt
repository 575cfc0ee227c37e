/*
 * Turns one payment check result into UI state. It clears isMultiCheckVisible, then republishes
 * the status into checkResultEvent. On success, it adds the view model's provider code, field set
 * code and current field values to the response data.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityPayCheckResponse

internal suspend fun CheckResultCoroutine(result: Result<UtilityPayCheckResponse>,
                                          viewModel: EnterFieldsViewModel) {
    // This runs for every status, loading included, so the true-only filter in
    // ValidateFieldsCoroutine needs a new true before another check starts.
    viewModel.isMultiCheckVisible.value = false
    viewModel.checkResultEvent.run {
        if (result.status == Result.Status.LOADING) {
            val data = result.data
            this.value = Result.loading()
        }
        if (result.status == Result.Status.SUCCESS) {
            // A success result must carry data; a null payload throws here.
            val response = result.data!!

            this.value = Result.success(data = UtilityCheckData(
                providerCode = viewModel.fieldSetItem.utilityProvider.code,
                fieldSetCode = viewModel.fieldSetItem.fieldSetCode,
                data = viewModel.fieldValues.value,
                products = response.products,
                externalID = response.externalID,
                sid = response.sid,
                communalAccountForFeeCalculation = response.communalAccountForFeeCalculation,
                payee = response.payee
            ))
        }

        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            // Error results are published with no data.
            this.value = Result.failure(error, null)
        }
    }
}
