package com.bank

import android.content.Intent
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.topup.main.TopUpActivity

/**
 * The pay button of the next credit payment sheet: the sheet is closed and the top-up screen is
 * opened, where the card is replenished. Clicks stay disabled for 400 ms against double taps.
 */
class PayClickListener(private val fragment: CardDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.startActivity(Intent(fragment.requireContext(), TopUpActivity::class.java))
        view.postDelayed({ ViewUtils.enable(view) }, 400L)
    }
}
