package com.bank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.google.android.material.snackbar.BaseTransientBottomBar

// Type 0 drives a snackbar, any other type the card flip on the card details screen
class SnackbarAnimatorListener(
    private val target: Any,
    private val type: Int,
) :
    AnimatorListenerAdapter() {

    /**
     * For type 0 the target must be a snackbar; any other type casts to CardDetailsFragment and
     * throws if given something else.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> (target as BaseTransientBottomBar<*>).d()
            else -> {
                super.onAnimationEnd(animation)
                val fragment = target as CardDetailsFragment
                CardDetailsFragment.setFlipAnimationFinished(fragment, true)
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
                CardDetailsFragment.setFlipAnimationFinished(fragment, false)
                fragment.onFlipAnimationStarted()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
