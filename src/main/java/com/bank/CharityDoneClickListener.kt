package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment

/**
 * The done button of the charity "subscribed" dialog: closes the dialog and the charity details
 * screen under it, as the dialog's own close does (CashbackClickCallback 5).
 */
class CharityDoneClickListener(private val fragment: CharityDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view stays disabled for 400 ms so a double tap does not pop the stack four times.
        v.disable()
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        fragmentManager.popBackStack()
        fragmentManager.popBackStack()
        v.postDelayed({ v.enable() }, 400)
    }
}
