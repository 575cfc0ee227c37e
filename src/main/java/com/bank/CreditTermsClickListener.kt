/*
 * Opens the terms and conditions screen for one credit offer. A tap disables the tapped view, puts
 * the offer and the fragment's design into the intent and starts the activity from the fragment. A
 * TermsEnableRunnable re-enables the view 400 ms later, so taps in between start no second screen.
 */
package com.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.termsandconditions.TermsAndConditionsActivity
import com.bank.domain.model.credit.CreditMarketingInfo

class CreditTermsClickListener(
    private val fragment: MoreFragment,
    private val creditMarketingInfo: CreditMarketingInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        disable(v)
        val intent = Intent(fragment.requireContext(), TermsAndConditionsActivity::class.java)
        val bundle = Bundle()
        // Both values travel under fixed string keys, which the started screen has to use to read
        // them back.
        bundle.putParcelable("EXTRA_SCREEN_INFO", creditMarketingInfo)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", fragment.design)
        intent.putExtras(bundle)
        fragment.startActivity(intent)
        v.postDelayed(TermsEnableRunnable(v), 400L)
    }
}
