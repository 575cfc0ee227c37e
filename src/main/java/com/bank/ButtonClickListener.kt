/*
 * On click, hides the keyboard and clears the fragment's amount, then clears the view's focus
 * after 400 ms.
 */
package com.bank

import android.view.View

class ButtonClickListener(private val fragment: CreditLimitFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.hideKeyboard(view)
        fragment.amountViewModel.clearAmount()
        view.postDelayed({
            ViewUtils.clearFocus(view)
        }, 400L)
    }

}
