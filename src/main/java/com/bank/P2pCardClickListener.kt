/*
 * On tap, it calls ViewUtils.preventDoubleClick, passes the card to the callback if one is set,
 * and re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.p2p.P2pItem

class P2pCardClickListener(
    val callback: ((P2pItem.Payment.Card) -> Unit)?,
    val card: P2pItem.Payment.Card
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.preventDoubleClick(v)
        callback?.invoke(card)
        v.postDelayed(
            {
                v.enable()
            },
            400L
        )
    }
}
