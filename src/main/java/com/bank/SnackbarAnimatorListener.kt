package com.bank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment

// Drives the card flip on the card details screen (type 1). The snackbar branch (type 0) was
// Material's own BaseTransientBottomBar code and is taken out.
class SnackbarAnimatorListener(
    private val target: Any,
    private val type: Int,
) :
    AnimatorListenerAdapter() {

    /**
     * The target is cast to CardDetailsFragment and throws if given something else.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            else -> {
                super.onAnimationEnd(animation)
                val fragment = target as CardDetailsFragment
                fragment.isFlipEnabled = true
                // Errors from reading the binding are swallowed, so a flip ending after the view
                // is gone leaves no crash.
                try {
                    fragment.binding.also { binding ->
                        ViewUtils.enableClick(binding.mcvCardFront)
                        ViewUtils.enableClick(binding.mcvCardBack)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Start handling runs only for type 1, so types other than 0 and 1 get end handling but no
     * start handling.
     */
    override fun onAnimationStart(animation: Animator) {
        when (type) {
            1 -> {
                super.onAnimationStart(animation)
                val fragment = target as CardDetailsFragment
                fragment.isFlipEnabled = false
                fragment.resetCardVisibility()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
