/*
 * Toggles card masking on the account details screen when the view is tapped. The view is disabled
 * at once and re-enabled 400 ms later by PostClickRunnable, which blocks repeated taps.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment

class AccountMaskClickListener(val accountDetails: AccountDetailsFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disable(v)
        // The flag is read from the fragment, and its inverse is written into the view model's
        // accountInfo.
        if (accountDetails.isCardMasked) {
            accountDetails.infoViewModel.value.accountInfo.setIsMaskedCard(false)
        } else {
            accountDetails.infoViewModel.value.accountInfo.setIsMaskedCard(true)
        }
        // Re-enable the view after a short delay
        v.postDelayed(PostClickRunnable(v), 400)
    }
}
