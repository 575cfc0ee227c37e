package com.bank

import android.text.style.ClickableSpan
import android.view.View

/**
 * The bank branch link in the FOP/PEP description: a tap hands over to the screen's callback,
 * which opens branches and ATMs. Nothing happens when no callback is set.
 */
class BankBranchClickSpan(private val fragment: IsFopOrPepFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.callback?.onAction()
    }
}
