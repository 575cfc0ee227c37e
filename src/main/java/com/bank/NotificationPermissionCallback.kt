/*
 * Handles both buttons of the notification permission screen in the same way: each one turns off
 * the stored flag that shows the notification permission request, then logs out through the auth
 * fragment.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.promo.DesignInfo

class NotificationPermissionCallback(
    private val authFragment: AuthFragment,
    info: DesignInfo,
) : NotificationPermissionFragment.NotificationPermissionListener {

    override fun onAgreeClicked() {
        val companion = AuthFragment.Companion
        // The flag is written before logout, so it is stored no matter what logout then does to
        // the screen.
        authFragment.viewModel.settingsRepository.setIsShowRequestNotificationsPermission(false)
        authFragment.logout()
    }

    override fun onLaterClicked() {
        val companion = AuthFragment.Companion
        authFragment.viewModel.settingsRepository.setIsShowRequestNotificationsPermission(false)
        authFragment.logout()
    }
}
