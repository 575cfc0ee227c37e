package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.Limits
import com.rebbix.telviro.R

class LimitsSaveClickListener(
    val fragment: ChangeCardLimitsFragment,
    val binding: ChangeCardLimitsBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled at once to block repeat taps; re-enabled 400 ms later.
        ViewUtils.disable(v)

        // Checked before the isValid branch, which sets isLimitChanged, so a tap that completes
        // the amount step does not also submit.
        if (fragment.isLimitChanged) {
            val limitsValue = binding.etLimitValue.text.toString()
            // Spaces are stripped so grouped input such as "10 000" parses as 10000; unparseable
            // text gives 0.
            fragment.selectedPosition = NumberParser.parseIntOrZero(TextHelpers.replace(limitsValue, " ", ""))
            ButtonStyler.applyButtonState(
                fragment,
                false,
                binding.btnNext,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor),
                44
            )

            val limitsAction = Limits(
                fragment.limitsCard?.typeID,
                fragment.maxLimitValue,
                fragment.selectedPosition
            )
            // Appended to pendingErrors, which is sent whole as the action list, so earlier
            // entries go with it.
            fragment.pendingErrors.add(limitsAction)
            val card = fragment.arguments?.getParcelable<Card>("card")
            // Without a card argument nothing is sent, but the limit stays queued.
            if (card != null) {
                fragment.requireActivity().hideKeyboard()
                val model = fragment.viewModel.value
                val currentCard = card.id
                val performActionsMethod = model.performActions
                val actions = fragment.pendingErrors
                val resultLiveData = performActionsMethod(currentCard, actions)
                model.limitsState.addFlowSource(resultLiveData)
            }
        }
        if (fragment.isValid) {

            // The same field parsed as a Double, spaces removed.
            fragment.maxLimitValue = NumberParser.parseDoubleOrZero(
                TextHelpers.replace(binding.etLimitValue.text.toString(), " ", "")
            )

            ButtonStyler.applyButtonState(
                fragment,
                false,
                binding.btnNext,
                null,
                BankUtils.parseColorOrNull(fragment.design?.buttonColor),
                44
            )
            fragment.binding.run {
                fragment.isLimitChanged = true
                // Cleared so this block runs again only after isValid is set back.
                fragment.isValid = false
                amountLimitBlock.startAnimation(fragment.moveLeftCreateAnimation)
                ViewUtils.show(mcvCountLimitBlock)
                mcvCountLimitBlock.startAnimation(fragment.moveLeftRepeatAnimation)
                tvLimitPeriod.text = fragment.getString(R.string.on_day_transaction)
                tvHelperText.text = fragment.getString(R.string.change_card_limits_screen_helper_text_limit_max,
                    fragment.limitsCard?.let { CommonUtils.formatAmount(it.valueCountMax, false, false, 3) })
                btnNext.text = fragment.getString(R.string.change_limit_button)
                tvLimitHint.setText("")
                etLimitValue.setText("")
                tvLimitTitle.text = fragment.getString(R.string.change_limit_count_title)
            }
        }
        // Runs whichever branch ran, including neither.
        v.postDelayed(PostDelayedRunnable(v), 400L)
    }
}
