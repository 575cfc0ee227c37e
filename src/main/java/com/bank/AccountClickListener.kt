/*
 * Click listener that passes its stored account to the optional action; with a null action, clicks
 * do nothing.
 */
package com.bank

import android.view.View
import com.bank.domain.model.p2p.P2pItem

class AccountClickListener(
    val onClickAction: ((P2pItem.Payment.Account) -> Unit)?,
    val account: P2pItem.Payment.Account
) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClickAction?.invoke(account)
    }
}
