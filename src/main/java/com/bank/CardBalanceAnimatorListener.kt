/*
 * When the balance animation ends, stores the card's current amount as the screen's last balance
 * and clears the screen's animator reference. Start, repeat and cancel do nothing.
 */
package com.bank

import android.animation.Animator
import com.bank.domain.model.card.Card

class CardBalanceAnimatorListener(
    val screen: CardItemFragment,
    val card: Card,
) : Animator.AnimatorListener {
    /**
     * Cancel can stay empty because Animator still calls onAnimationEnd after a cancel, so
     * lastBalance is updated in that case too.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        screen.lastBalance = card.balances.getCurrentCardAmount()
        screen.balanceAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
