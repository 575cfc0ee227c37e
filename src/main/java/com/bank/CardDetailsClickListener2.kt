/*
 * Opens the requisites screen for the given card when the view is tapped, keeping the view
 * unclickable for 400 ms around the navigation.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.domain.model.card.Card

class CardDetailsClickListener2(private val fragment: CardDetailsFragment, private val card: Card) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        FragmentNavigator.navigate(fragment.requireActivity(), RequisitesFragment.Factory.newInstance(card.id, true, fragment.design))
        // Clicks come back only when the posted runnable fires, so taps within this window are
        // ignored.
        view.postDelayed(DelayedViewRunnable(view), 400L)
    }


    class DelayedViewRunnable(private val view: View)  : Runnable {
        override fun run() {
            ViewUtils.enableClicks(view)
        }

    }

}
