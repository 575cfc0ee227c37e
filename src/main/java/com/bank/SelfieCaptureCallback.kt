/*
 * Handles the outcome of the photo-confirmation step during auth. A retake posts a
 * MultiSelfieScreen result carrying designInfo to the view model's screen state. Confirmed photos
 * are sent as base64 strings.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.MultiSelfieScreen
import com.bank.domain.model.promo.DesignInfo

class SelfieCaptureCallback(
    val fragment: AuthFragment,
    val designInfo: DesignInfo?
) : ConfirmDocumentPhotoFragment2.PhotoConfirmListener {

    override fun onRetake() {
        fragment.viewModel.apply {
            authScreenResult.value = Result.success(
                MultiSelfieScreen(designInfo)
            )
        }
    }

    override fun onPhotosConfirmed(base64Strings: ArrayList<String>) {
        fragment.viewModel
            .run {
                // Launched in viewModelScope, so the send is tied to the view model's lifetime
                // rather than the fragment's.
                viewModelScope.launch { SendMultiPhotoCoroutine(this@run, base64Strings)() }
            }
    }
}
