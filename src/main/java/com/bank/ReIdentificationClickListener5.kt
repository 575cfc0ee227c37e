/*
 * Picks where the tap leads. If the profile lists a re-identification button named addCard, the
 * re-identification screen opens with its warning screen. Otherwise the new currency account
 * screen opens. ReIdentificationEnableRunnable re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity

class ReIdentificationClickListener5(
    private val fragment: OpenNewCardItemFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        disable(v)
        // A null profile, reIdentification or button list makes this false, so the new currency
        // account screen opens.
        if (fragment.profile?.reIdentification?.buttons?.any { it.name == "addCard" } == true) {
            fragment.startActivity(
                ReIdentificationActivity.IntentFactory.createIntent(
                    fragment.requireContext(),
                    fragment.profile?.reIdentification?.warningScreen
                )
            )
        } else {
            fragment.startActivity(
                NewCurrencyAccountActivity.createIntent(fragment.requireContext())
            )
        }
        v.postDelayed(ReIdentificationEnableRunnable(v), 400L)
    }
}
