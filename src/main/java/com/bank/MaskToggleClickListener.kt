/*
 * Toggles balance masking on the card details screen. A tap disables the view and stores the
 * opposite of the fragment's current masked state through the use case. ClickEnableRunnable
 * re-enables the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class MaskToggleClickListener(
    private val fragment: CardDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        // For example, a masked balance (true) stores false, which unmasks it.
        if (fragment.isBalanceMasked) {
            fragment.accountViewModel.isMaskedBalanceUseCase.setIsMaskedCard(false)
        } else {
            fragment.accountViewModel.isMaskedBalanceUseCase.setIsMaskedCard(true)
        }
        view.postDelayed(ClickEnableRunnable(view), 400)
    }

    class ClickEnableRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }
}
