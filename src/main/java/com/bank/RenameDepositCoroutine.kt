/*
 * Renames a deposit in the view model's scope, sending the new name as Base64 of its UTF-8 bytes.
 * Each status from the use case is copied into stringResult. On success it reports the plain new
 * name rather than any response data, and on error it passes the error on with null data.
 */
package com.bank

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun DepositServiceViewModel.renameDeposit(number: String, newName: String) {
    viewModelScope.launch {

        // The new name is sent Base64-encoded
        val bytes = newName.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded name on one line, with no line breaks added.
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)

        depositsUseCase.renameDeposit(number, base64).collect {
            when {
                it.status == Result.Status.LOADING -> {
                    it.data
                    stringResult.value = Result.loading()
                }
                it.status == Result.Status.SUCCESS -> {
                    it.data!!
                    stringResult.value = Result.success(newName)
                }
                it.status == Result.Status.ERROR -> {
                    val error = it.error!!
                    stringResult.value = Result.failure(error, null)
                }

            }
        }
    }
}
