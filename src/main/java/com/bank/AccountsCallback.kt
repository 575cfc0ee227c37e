package com.bank

import androidx.lifecycle.Observer
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/**
 * Observer of AccountViewModel.accountState for the template editor (built with kind 11, the only
 * kind used): the masked-balance setting becomes the screen's hideBalance, which the sender and
 * receiver blocks read when they are bound (as CardSelectionScreen does for its list).
 */
class AccountsCallback(val fragment: EditTemplateFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.hideBalance = value
    }
}
