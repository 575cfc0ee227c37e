/*
 * Gates the card flip on the details screen: flipping is off while the animation runs, and at the
 * end it is re-enabled, both card sides become clickable and a pending back-side request is
 * served, using the fragment's isFlipEnabled, isRequested and isLoaded flags.
 */
package com.bank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

class CardFlipAnimatorListener(
    private val cardDetailsFragment: CardDetailsFragment,
    private val binding: FragmentCardDetailsNewDesignBinding
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Stays false for the whole animation; only onAnimationEnd sets it back to true.
        cardDetailsFragment.isFlipEnabled = false
        cardDetailsFragment.resetCardVisibility()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        cardDetailsFragment.isFlipEnabled = true

        try {
            val fragmentBinding = cardDetailsFragment.binding
            ViewUtils.enableClick(fragmentBinding.mcvCardFront)
            ViewUtils.enableClick(fragmentBinding.mcvCardBack)

            // isRequested is cleared once served, and the CVV is requested only while isLoaded is
            // false and a card is present.
            if (cardDetailsFragment.isRequested) {
                binding.mcvCardFront.hide()
                binding.mcvCardBack.show()
                cardDetailsFragment.isRequested = false

                if (!cardDetailsFragment.isLoaded) {
                    val card = cardDetailsFragment.card
                    if (card != null) {
                        cardDetailsFragment.cardViewModel.getCardCvv(card.id)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while updating the card views are ignored
        }
    }
}
