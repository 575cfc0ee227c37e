/*
 * Opens the credit limit settings screen through the fragment's launcher rather than
 * startActivity, passing the fragment's card, header item and design as extras. The view is
 * disabled first, and CreditsLimitEnableRunnable re-enables it after 400 ms.
 */
package com.bank

import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditsLimitSettingsActivity

class CreditsLimitSettingsClickListener(private val fragment: InstallmentFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        disable(v)
        fragment.launcher.launch(
            Intent(fragment.requireContext(), CreditsLimitSettingsActivity::class.java).apply {
                putExtra("EXTRA_CARD", fragment.card)
                putExtra("EXTRA_HEADER_ITEM", fragment.headerItem)
                putExtra("EXTRA_DESIGN_INFO", fragment.design)
            }
        )
        v.postDelayed(CreditsLimitEnableRunnable(v), 400L)
    }
}
