/*
 * On click, disables the view, pops the activity's fragment back stack, and posts
 * HideKeyboardRunnable 400 ms later, which calls enable() on the view.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class CardDetailsNavBackClickListener(
    val fragment: CardDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        fragment.requireActivity().supportFragmentManager.popBackStack()
        // re-enable the view shortly after navigating back
        v.postDelayed(HideKeyboardRunnable(v), 400L)
    }
}
