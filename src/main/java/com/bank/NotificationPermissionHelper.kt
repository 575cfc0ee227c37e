/*
 * Chooses whether an AuthFragment shows a notification permission screen or goes straight to its
 * logout. On Android 13 and up, an already granted POST_NOTIFICATIONS leads to logout. Otherwise
 * the screen is shown if the settings flag is set or the system asks for a rationale, and logout
 * runs in every other case. Below Android 13 it always logs out.
 */
package com.bank

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.promo.DesignInfo

class NotificationPermissionHelper(val fragment: AuthFragment) {

    /**
     * with(fragment) makes requireContext, viewModel, logout and
     * shouldShowRequestPermissionRationale resolve against the AuthFragment.
     */
    fun requestNotificationPermission(designInfo: DesignInfo): Unit = with(fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                logout()
            } else if (viewModel.settingsRepository.getIsShowRequestNotificationsPermission()) {
                // This local shadows the fragment property, so this@with is used below to reach
                // the AuthFragment.
                val fragment = NotificationPermissionFragment()
                fragment.setArgs(DesignInfoArgsWriter(designInfo, 1))
                fragment.listener = NotificationPermissionCallback(this@with, designInfo)
                BaseContainerFragment.replaceFragment(this@with, fragment)
            } else {
                // Reached only when the settings flag is off. The screen is built exactly as
                // above, but only when the system reports a rationale should be shown.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    val fragment = NotificationPermissionFragment()
                    fragment.setArgs(DesignInfoArgsWriter(designInfo, 1))
                    fragment.listener = NotificationPermissionCallback(this@with, designInfo)
                    BaseContainerFragment.replaceFragment(this@with, fragment)
                } else {
                    logout()
                }
            }
        } else {
            logout()
        }
    }
}
