package com.bank

import androidx.fragment.app.FragmentManager
import com.rebbix.telviro.R
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity

/**
 * Back-stack listener of the cash credit flow. kind 0 (the only one the activity uses) closes the
 * activity once no step is left in its container, so the user never sees an empty screen.
 */
class CashCreditBackStackListener(
    private val activity: CashCreditActivity,
    private val kind: Int
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        when (kind) {
            0 -> if (activity.supportFragmentManager.findFragmentById(R.id.flContainer) == null) activity.finish()
        }
    }
}
