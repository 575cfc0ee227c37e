/*
 * Click handler that hides the keyboard, hands its account to the optional callback if one is set,
 * and then resets the view's focus 400 ms later through a posted runnable.
 */
package com.bank

import android.view.View
import com.bank.domain.model.p2p.P2pItem

class AccountClickListener3(
    private val callback: ((P2pItem.Payment.Account) -> Unit)?,
    private val account: P2pItem.Payment.Account
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)
        callback?.invoke(account)
        view.postDelayed(AccountHideKeyboardRunnable(view), 400L)
    }

    class AccountHideKeyboardRunnable(private val view: View) : Runnable {

        override fun run() {
            ViewUtils.resetFocus(view)
        }
    }
}
