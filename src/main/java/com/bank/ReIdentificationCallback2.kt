/*
 * Lets the re-identification screen react to the camera-permission prompt: choosing "later"
 * launches a ReIdentificationRequest in the view model's scope, and dismissing the prompt calls
 * cancel on that view model.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class ReIdentificationCallback2(
    val activity: ReIdentificationActivity
) : CameraPermissionFragment.PermissionListener {

    override fun onLaterClicked() {
        val viewModel = activity.reIdentificationViewModel
        CoroutineLaunchers.launch(viewModel.viewModelScope, null, null, ReIdentificationRequest(viewModel, null), 3)
    }

    override fun onDismissed() {
        activity.reIdentificationViewModel.cancel()
    }
}
