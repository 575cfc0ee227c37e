/*
 * On tap, pops the host activity's fragment back stack, then starts one of two screens. If the
 * fragment's profile lists a re-identification button named "addCard", the re-identification
 * screen opens with the profile's warning screen. Otherwise the new currency account screen opens.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class AccountDetailsClickListener2(private val fragment: AccountDetailsFragment) : View.OnClickListener{

    override fun onClick(v: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        val profile = fragment.profile
        // A null profile, re-identification block or button list makes this null, so the else
        // branch runs.
        val buttonAddCard = profile?.reIdentification?.buttons?.find {
            it.name == "addCard"
        }
        if (buttonAddCard != null) {
            fragment.startActivity(
                ReIdentificationActivity.createIntent(
                    fragment.requireContext(),
                    fragment.profile?.reIdentification?.warningScreen
                )
            )
        } else {
            fragment.startActivity(
                NewCurrencyAccountActivity.createIntent(fragment.requireContext())
            )
        }
    }
}
