/*
 * Passes photo callbacks to the activity's re-identification view model. Retake calls
 * retakePhotos, and confirmation uploads the Base64 images in the view model's scope.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import kotlinx.coroutines.launch

class ReIdentificationImagesListener(
    private val activity: ReIdentificationActivity,
) : PhotoConfirmListener {
    override fun onRetake() {
        activity.reIdentificationViewModel.retakePhotos()
    }

    override fun onPhotosConfirmed(base64Strings: ArrayList<String>) {
        activity.reIdentificationViewModel.run {
            // A missing order id is sent as an empty string, not null.
            val orderId = activity.orderId.orEmpty()
            viewModelScope.launch {
                UploadImagesCoroutine(this@run, orderId, base64Strings).uploadImages()
            }
        }
    }
}
