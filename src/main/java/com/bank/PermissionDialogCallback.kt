/*
 * Treats both buttons of the notification permission prompt the same way. It sets the flag for
 * showing the request to false, then pops the top entry of the AuthFragment's child back stack.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

class PermissionDialogCallback(private val fragment: AuthFragment) : NotificationPermissionFragment.NotificationPermissionListener {
    override fun onLaterClicked() {
        fragment.viewModel.settingsRepository.setIsShowRequestNotificationsPermission(false)
        fragment.childFragmentManager.popBackStack()
    }

    override fun onAgreeClicked() {
        fragment.viewModel.settingsRepository.setIsShowRequestNotificationsPermission(false)
        fragment.childFragmentManager.popBackStack()
    }

}
