/*
 * Opens the card details screen for one card when a view in the fragment is clicked. It locks the
 * clicked view first and posts a DelayedViewRunnable to that same view, which unlocks it once the
 * delay has passed.
 */
package com.bank

import android.view.View

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.domain.model.card.Card

class CardDetailsClickListener(
    val fragment: CardItemFragment,
    val card: Card
) : View.OnClickListener {

    override fun onClick(view: View) {

        // lock
        ViewUtils.lockClick(view)

        // Launches through the fragment's activityLauncher with the intent built for this card;
        // requireContext throws if the fragment is not attached at click time.
        fragment
            .activityLauncher
            .launch(
                CardDetailsActivity.createIntentDefault(
                    fragment.requireContext(),
                    card
                )
            )
        // Разблокируем нажатие через 400 мс
        view.postDelayed(
            DelayedViewRunnable(view),
            400L
        )
    }
}
