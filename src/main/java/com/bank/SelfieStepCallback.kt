/*
 * Handles the camera-permission prompt in the auth flow. Declining pops the child back stack and
 * then shows a photo-permission error dialog styled by designInfo. Dismissal instead posts a
 * successful MultiSelfieScreen result to the auth view model.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.MultiSelfieScreen
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class SelfieStepCallback(
    val fragment: AuthFragment,
    val designInfo: DesignInfo?,
) : CameraPermissionFragment.PermissionListener {
    override fun onLaterClicked() {
        // Removes the top child fragment before the error dialog is shown.
        fragment.childFragmentManager.popBackStack()
        fragment.showErrorDialog(
            designInfo = designInfo,
            message = fragment.getString(R.string.get_photo_permission),
            onClose = AuthFragmentAction(fragment, 0)
        )
    }

    override fun onDismissed() {
        fragment.viewModel.authScreenResult.value = Result.success(
            MultiSelfieScreen(
                designInfo = designInfo,
            )
        )
    }
}
