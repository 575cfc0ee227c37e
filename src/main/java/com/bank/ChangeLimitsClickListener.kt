/*
 * Handles the next button on the change-card-limits screen. If the fragment is already valid, the
 * click hides the keyboard and presses back to close the screen. Otherwise the click returns the
 * screen to the amount-entry step: it animates both step containers and refills the texts from the
 * fragment's limit. In both cases the clicked view is locked first, and the nested runnable
 * unlocks it 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.rebbix.telviro.R

class ChangeLimitsClickListener(private val fragment: ChangeCardLimitsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockView(view)
        if (fragment.isValid) {
            FragmentNavigator.hideKeyboard(fragment.requireActivity())
            fragment.requireActivity().onBackPressed()
        } else {
            val binding = fragment.binding
            // Setting isValid here means the next click takes the closing branch, and
            // isLimitChanged is cleared for the new entry.
            fragment.isValid = true
            fragment.isLimitChanged = false
            binding.stepOneContainer.startAnimation(fragment.moveRightCreateAnimation)
            binding.stepTwoContainer.startAnimation(fragment.moveRightRepeatAnimation)
            binding.periodText.setText(fragment.getString(R.string.on_day))
            val limitsCard = fragment.limit
            // maxLimit stays null when the fragment has no limit, and that null is then passed
            // into the helper text's format arguments.
            val maxLimit = limitsCard?.let {
                val maxAmount = it.valueAmountMax.toInt()
                // The maximum is converted with toInt before it is formatted with the currency
                // symbol of the limit's ISO code.
                AmountFormatter.format(CurrencyFormatter.currencySymbol(fragment.limit?.currencyISO ?: ""), maxAmount)
            }
            binding.helperText.setText(fragment.getString(R.string.change_card_limits_screen_helper_text_limit_max, maxLimit))
            binding.nextButton.setText(fragment.getString(R.string.button_text_next))
            binding.currencyText.setText(CurrencyFormatter.currencySymbol(fragment.limit?.currencyISO ?: ""))
            binding.amountInput.setText("")
            binding.titleText.setText(fragment.getString(R.string.change_limit_amount_title))
        }
        // The unlock is posted after both branches, so the lock always lasts about 400 ms.
        view.postDelayed(ChangeLimitsClickResetRunnable(view), 400L)
    }

    class ChangeLimitsClickResetRunnable(private val view: View) : Runnable {

        override fun run() {
            ViewUtils.unlockView(view)
        }
    }
}
