package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import kotlin.text.Charsets

class SettingsValueCallback(
    val callback: SettingsNewDesignFragment,
):EnterPasswordFragment.PasswordListener{
    /**
     * isCorrect is never read here.
     */
    override fun onPasswordEntered(password: String, isCorrect: Boolean?) {
        if (password != null) {
            val fragment = callback
            // The password is encrypted behind the biometric prompt as UTF-8 bytes, not as a String;
            // a failed prompt runs the first callback, a stored one the second.
            val pwd = password.toByteArray(Charsets.UTF_8)
            val native = fragment.settingsViewModel.biometricManager
            val callback = AuthButtonClickHandler(fragment, 19);
            native.authenticateAndEncrypt(fragment, pwd, { callback.invoke() }, { DispatchFunction(fragment, 22).invoke(it) });
        }
    }
}
