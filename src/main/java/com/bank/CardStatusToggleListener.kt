/*
 * Click handler that flips a card between blocked and active through the fragment's view model,
 * then closes the screen.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class CardStatusToggleListener(val fragment: CardDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Re-enabled 400 ms later by DelayedViewRunnable; the back stack is popped even when card
        // is null and no update is sent.
        ViewUtils.disable(v)
        if (fragment.isCardBlocked) {
            fragment.card?.let { card ->
                val viewModel = fragment.cardViewModel
                val cardId = card.id
                viewModel.updateCardStatus(cardId, "active")
            }
        } else {
            fragment.card?.let { card ->
                val viewModel = fragment.cardViewModel
                val cardId = card.id
                viewModel.updateCardStatus(cardId, "blocked")
            }
        }
        fragment.requireActivity().supportFragmentManager.popBackStack()
        v.postDelayed(DelayedViewRunnable(v), 400)
    }
}
