/*
 * Reacts to the biometric switch on the settings screen. Turning it on checks whether biometrics
 * can be used, then either asks for the password in a bottom sheet or shows an error dialog.
 * Turning it off clears the stored biometric data. The outcome is kept as a SealedState, which
 * drives both the UI shown and the final switch position.
 */
package com.bank

import android.widget.CompoundButton
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class BiometricToggleListener(
    val settingsFragment: SettingsNewDesignFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val biometricHelper = settingsFragment.settingsViewModel.biometricManager
        val result = if (isChecked) {
            if (biometricHelper.canUseBiometric(false)) {
                SealedState.PasswordRequired
            } else {
                SealedState.Unavailable
            }
        } else {
            // Clearing happens at once on switch-off, before anything else runs, and no
            // confirmation step comes first.
            biometricHelper.securePrefs.clearBiometricData()
            SealedState.Disabled
        }

        when (result) {
            // Nothing more to show here, because the data was already cleared above.
            SealedState.Disabled -> {}
            SealedState.Unavailable -> {
                val message = settingsFragment.getString(R.string.settings_biometric_disabled_message)
                val cornerRadius = settingsFragment.design?.buttonCornerRadius
                val designInfo = DesignInfo(
                    buttonBackgroundColor = settingsFragment.design?.buttonColor,
                    buttonCornerRadius = settingsFragment.design?.buttonCornerRadius
                )
                settingsFragment.showErrorDialog(
                    designInfo = designInfo,
                    cornerRadius = cornerRadius,
                    message = message
                ) { }
            }
            SealedState.PasswordRequired -> {
                // The password has to be confirmed before biometrics are turned on
                val dialog = EnterPasswordFragment.newInstance(true, false)
                dialog.listener = SettingsValueCallback(settingsFragment)
                BottomSheetHelper.show(settingsFragment, dialog)
            }
        }

        // The switch state is reset from the outcome above without re-firing this listener.
        button.setOnCheckedChangeListener(null)
        // Only PasswordRequired leaves the switch on. Unavailable and Disabled both set it off, so
        // switching on without usable biometrics snaps it back to off.
        button.isChecked = result == SealedState.PasswordRequired
        button.setOnCheckedChangeListener(this)
    }
}
