package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings.SettingsNewDesignFragment
import kotlin.text.Charsets

class SettingsValueCallback(
    val callback: SettingsNewDesignFragment,
):EnterPasswordFragment.PasswordListener{
    /**
     * A null password is ignored; isCorrect is never read here.
     */
    override fun onPasswordEntered(password: String?, isCorrect: Boolean?) {
        if (password != null) {
            val fragment = callback
            // The password goes to the token store as UTF-8 bytes, not as a String.
            val pwd = password.toByteArray(Charsets.UTF_8)
            val native = (fragment.lazyDependency as LazyValue).getValue() as TokenStore
            val callback = AuthButtonClickHandler(fragment, 19);
            native.save(fragment, pwd, callback, DispatchFunction(fragment, 22));
        }
    }
}
