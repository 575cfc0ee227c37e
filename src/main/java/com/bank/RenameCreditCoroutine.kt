/*
 * Renames a credit by sending the new name as UTF-8 bytes Base64-encoded without line breaks, and
 * mirrors each emitted status into the view model's payResult.
 */
package com.bank

import android.util.Base64
import com.bank.domain.model.Result

class RenameCreditCoroutine(
    private val viewModel: CreditsViewModel2,
    creditId: String,
    newName: String
) {
    private val creditId = creditId
    private val newName = newName
    suspend fun rename() {
        viewModel.getCustomerCreditsUseCase.renameCredit(
            creditId,
            Base64.encodeToString(newName.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        ).collect { result ->
            if (result.status == Result.Status.LOADING) {
                viewModel.payResult.value = Result.loading()
            }
            if (result.status == Result.Status.ERROR) {
                viewModel.payResult.value = Result.failure(result.error!!, null)
            }
            if (result.status == Result.Status.SUCCESS) {
                // The data is only asserted non-null and throws if absent; payResult then gets the
                // plain, unencoded name.
                result.data!!
                viewModel.payResult.value = Result.success(newName)
            }
        }
    }

}
