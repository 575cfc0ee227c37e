package com.bank

import android.view.View
import androidx.core.os.bundleOf
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings.CreditLimitsSettingsFragment
import com.bank.domain.model.card.Card

/**
 * Represents a listener for click events that opens the credit limit change screen.
 *
 * @property fragment The fragment used to obtain the activity.
 * @property card The card passed to the opened screen.
 */
class LimitsClickListener(
    private val fragment: CreditLimitsSettingsFragment,
    private val card: Card
) : View.OnClickListener {

    /**
     * Handles the click event on the view.
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // Disable the view
        ViewUtils.disable(view)

        // Get the current activity of the fragment
        val activity = fragment.requireActivity()

        // Open the ChangeCreditLimitFragment for the card
        val f = ChangeCreditLimitFragment().also { it.arguments = bundleOf("EXTRA_CARD" to card) }
        // Disabling the view first and re-enabling it 400 ms later keeps quick repeated taps from
        // opening the limit change screen more than once.
        FragmentNavigator.openFragment(activity, f)

        // Enable the view again after a short delay
        view.postDelayed({ ViewUtils.enable(view) }, 400)
    }
}
