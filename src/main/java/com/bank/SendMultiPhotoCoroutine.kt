/*
 * Sends the photo paths through the view model's use case. Each emitted result is written to
 * authScreenResult, and the call suspends until the flow completes.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import kotlinx.coroutines.flow.collectLatest

class SendMultiPhotoCoroutine(
    private val viewModel: AuthViewModel,
    private val photoPaths: ArrayList<String>
) {
    suspend operator fun invoke() {
        viewModel.selectAuthDocUseCase.sendMultiPhoto(photoPaths).collectLatest { resultData ->
            viewModel.authScreenResult.value = resultData
        }
    }
}
