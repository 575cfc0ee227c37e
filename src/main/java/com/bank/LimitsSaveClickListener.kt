/*
 * Handles the button on the change-card-limits screen in two steps. On the first step, when
 * isValid is true, it stores the typed maximum amount and animates to the second step. On the
 * second step, when isLimitChanged is true, it turns the typed count into a Limits entry, queues
 * it and sends the queue for the card. The view is disabled for each click and re-enabled 400 ms
 * later by a PostDelayedRunnable.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.Limits
import com.bank.creditdnepr.databinding.FragmentChangeCardLimitsNewDesignBinding
import com.rebbix.telviro.R

class LimitsSaveClickListener(
    val fragment: ChangeCardLimitsFragment,
    val binding: FragmentChangeCardLimitsNewDesignBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Blocks repeated taps until the delayed runnable posted at the end re-enables the view.
        ViewUtils.disable(v)

        if (fragment.isLimitChanged) {
            val limitsValue = binding.etInputValue.text.toString()
            // Spaces are stripped before parsing, so "1 500" is parsed as "1500".
            fragment.selectedPosition = limitsValue.replace(" ", "").parseIntOrZero()
            fragment.applyButtonState(
                false,
                binding.btnNext,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )

            val limitsAction = Limits(
                fragment.limit?.typeID,
                fragment.maxLimitValue,
                fragment.selectedPosition
            )
            // pendingErrors keeps every entry added this way, and the whole list is sent each
            // time.
            fragment.pendingErrors.add(limitsAction)
            val card = fragment.arguments?.getParcelable<Card>("card")
            // Without a card argument, nothing is sent and the keyboard stays open.
            if (card != null) {
                FragmentNavigator.hideKeyboard(fragment.requireActivity())
                fragment.viewModel.setLimits(card.id, fragment.pendingErrors)
            }
        }
        // This is checked after the block above, so the click that sets isLimitChanged true below
        // does not also send limits during the same click.
        if (fragment.isValid) {

            // Stripped the same way as the count, e.g. "10 000" is parsed as "10000".
            fragment.maxLimitValue = binding.etInputValue.text.toString().replace(" ", "").parseDoubleOrZero()

            fragment.applyButtonState(
                false,
                binding.btnNext,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor)
            )
            fragment.binding.run {
                fragment.isLimitChanged = true
                fragment.isValid = false
                stepOneContainer.startAnimation(fragment.moveLeftCreateAnimation)
                ViewUtils.show(stepTwoContainer)
                stepTwoContainer.startAnimation(fragment.moveLeftRepeatAnimation)
                periodText.text = fragment.getString(R.string.on_day_transaction)
                helperText.text = fragment.getString(R.string.change_card_limits_screen_helper_text_limit_max,
                    fragment.limit?.let { AmountFormatter.formatNumber(it.valueCountMax) })
                nextButton.text = fragment.getString(R.string.change_limit_button)
                currencyText.setText("")
                amountInput.setText("")
                titleText.text = fragment.getString(R.string.change_limit_count_title)
            }
        }
        // Re-enables the button after 400 ms, whatever branch ran.
        v.postDelayed(PostDelayedRunnable(v), 400L)
    }
}
