package com.bank

import android.widget.EditText
import com.bank.creditdnepr.databinding.FragmentChangeCardLimitsNewDesignBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsEvent
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment

/**
 * The entry of ChangeCardLimitsFragment: the daily amount, then (once isLimitChanged) the daily
 * count of the limit. Next is enabled for a positive entry not above the step's maximum, which the
 * helper text shows; a larger entry shows that maximum as the error, in orange.
 */
class LimitsAmountTextWatcher(
    private val fragment: ChangeCardLimitsFragment,
    private val binding: FragmentChangeCardLimitsNewDesignBinding,
    text: EditText,
) : AmountTextWatcher2(text, true) {

    override fun onFormattedValueChanged(formatted: String) = Unit

    override fun onRawValueChanged(raw: String) {
        val value = raw.parseDoubleOrZero()
        val limit = fragment.limit
        val max = if (fragment.isLimitChanged) limit?.valueCountMax?.toDouble() else limit?.valueAmountMax
        val events = fragment.viewModel.liveData
        if (max != null && value > max) {
            events.value = ChangeCardLimitsEvent.MaxLengthInput
            events.value = ChangeCardLimitsEvent.MaxLengthTextColorOrange
        } else {
            events.value = ChangeCardLimitsEvent.ShowError(null)
            events.value = ChangeCardLimitsEvent.MaxLengthTextColor
        }
        fragment.applyButtonState(
            value > 0 && (max == null || value <= max),
            binding.btnNext,
            color = BankUtils.parseColorOrNull(fragment.design?.buttonColor)
        )
    }
}
