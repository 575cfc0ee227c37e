/*
 * On click, it blocks the view, hides the keyboard, asks the view model to lower the credit limit,
 * and unblocks clicks 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.card.Card

class ViewClickListener(val fragment: ReduceCreditLimitFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.blockClicks(view)
        KeyboardUtils2.hideKeyboard(fragment.requireActivity())
        fragment.reduceViewModel
            .changeCreditLimitDown(contractCreditId = fragment.arguments?.getParcelable<Card>("card")?.product?.contractCreditId ?: 0)
        view.postDelayed(object : Runnable {
            override fun run() {
                ViewUtils.unblockClicks(view)
            }
        }, 400)
    }
}
