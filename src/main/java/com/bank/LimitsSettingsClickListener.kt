/*
 * On click, opens the limit-redistribution screen for the fragment's installment header item and
 * blocks repeated taps for a while.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditLimitsSettingsFragment

class LimitsSettingsClickListener(
    private val fragment: CreditLimitsSettingsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.debounceClick(view)
        // With no header item nothing is opened, but the view is still re-enabled below.
        fragment.installmentHeaderItem?.let { item ->
            fragment.replaceWithLeftAnimation(RedistributeLimitsFragment.createFragment(item))
        }
        // ClickReenableRunnable calls enable on the view after 400 ms.
        view.postDelayed(ClickReenableRunnable(view), 400)
    }
}
