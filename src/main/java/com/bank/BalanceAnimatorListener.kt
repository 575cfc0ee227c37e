/*
 * Feeds each frame of a float ValueAnimator into the account's balance text, using the account's
 * currency symbol and coin setting, so the balance counts through the animated values.
 */
package com.bank

import android.animation.ValueAnimator
import com.bank.domain.model.account.Account

class BalanceAnimatorListener(
    private val fragment: BankAccountFragment,
    private val account: Account
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        try {
            // Any exception from the cast or the text update is swallowed, so that frame is
            // skipped and nothing is thrown.
            fragment.binding.tvBalanceAccount.setAmountText(
                (animation.animatedValue as Float).toDouble(),
                account.displayedInfo.currencySymbol,
                account.displayedInfo.isNeedShowCoins,
                true
            )
        } catch (exception: java.lang.Exception) {
            // ignored
        }
    }
}
