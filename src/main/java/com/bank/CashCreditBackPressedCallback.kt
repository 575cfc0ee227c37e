package com.bank

import androidx.activity.OnBackPressedCallback
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity

/**
 * Back in the cash credit flow: every step after the first is added on the back stack, so back
 * returns to the previous step; on the first step it closes the flow.
 */
class CashCreditBackPressedCallback(private val activity: CashCreditActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }
}
