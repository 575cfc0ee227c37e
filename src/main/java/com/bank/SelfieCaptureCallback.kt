package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.MultiSelfieScreen
import com.bank.domain.model.promo.DesignInfo

class SelfieCaptureCallback(
    val fragment: AuthFragment,
    val designInfo: DesignInfo
) : ConfirmDocumentPhotoFragment2.PhotoConfirmListener {

    /**
     * Retaking returns the flow to the multi-selfie screen with the same design info.
     */
    override fun onRetake() {
        fragment.toggleUserVisibility().apply {
            authScreenResult.value = Result.success(
                MultiSelfieScreen(designInfo)
            )
        }
    }

    override fun onPhotosConfirmed(base64Strings: ArrayList<String>) {
        // The confirmed photos are sent from the view model scope, so the upload is not tied to
        // the fragment's view.
        fragment.toggleUserVisibility()
            .run {
                CoroutineLauncher2.launch(viewModelScope, null, null,
                    SendMultiPhotoCoroutine(this, base64Strings, null), 3)
            }
    }
}
