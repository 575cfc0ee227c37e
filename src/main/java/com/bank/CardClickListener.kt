package com.bank

import android.view.View
import com.bank.domain.model.p2p.P2pItem

/**
 * Passes the card to the callback when the view is clicked.
 */
class CardClickListener(
    val callbackClick: ((P2pItem.Payment.Card) -> Unit)?,
    val card: P2pItem.Payment.Card,
) : View.OnClickListener {

    /**
     * A null callback makes the click do nothing; the card is fixed when the listener is created.
     */
    override fun onClick(v: View?) {
        callbackClick?.invoke(card)
    }
}
