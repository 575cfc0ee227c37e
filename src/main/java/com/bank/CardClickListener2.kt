/*
 * Forwards a click on a card view to the optional callback with the card it was built with;
 * nothing happens when the callback is null.
 */
package com.bank

import android.view.View
import com.bank.domain.model.account.AttachedCardsModel

class CardClickListener2(private val callback: DispatchLambda3?, private val card: AttachedCardsModel.Card) : View.OnClickListener {
    override fun onClick(view: View) {
        callback?.invoke(card)
    }
}
