/*
 * Opens the card details screen for one account when a view is tapped, keeping the view disabled
 * while navigation starts.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.domain.model.account.Account

class AccountDetailsClickListener3(
    private val fragment: AccountDetailsFragment,
    private val account: Account
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        fragment.requireActivity().navigate(CardDetailsActivity.newInstance(account.id, true, fragment.design))
        // Re-enabled after 400 ms, so repeat taps within that window do not start a second
        // navigation.
        view.postDelayed({ view.enable() }, 400)
    }
}
