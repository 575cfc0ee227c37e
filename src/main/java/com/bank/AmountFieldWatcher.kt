/*
 * Keeps an edit-template screen in step with its amount field. Each raw amount change clears the
 * field's error, adjusts the allowed length and writes the parsed amount into the template held by
 * the fragment's view model. Formatted changes are ignored.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.templates.TemplateParams
import android.widget.EditText

class AmountFieldWatcher(
    private val binding: FragmentEditTemplateNewDesignBinding,
    private val fragment: EditTemplateFragment,
    editText: EditText
) : AmountTextWatcher2(editText, clearOnEmpty = false) {

    override fun onFormattedValueChanged(text: String) {
    }

    override fun onRawValueChanged(text: String) {
        binding.tilTemplateAmount.error = null
        binding.tilTemplateAmount.isErrorEnabled = false
        // A decimal point allows two more characters: 12 instead of 10.
        if (text.contains(".")) {
            setMaxLength(binding.etTemplateAmount, 12)
        } else {
            setMaxLength(binding.etTemplateAmount, 10)
        }
        val templateLiveData = fragment.viewModel.templateLiveData
        templateLiveData.value?.params?.let {
            // This when is used as an expression, so it must cover every params type, and each new
            // one needs its own copy branch here.
            val params = when (it) {
                is TemplateParams.IbanParams -> it.copy(amount = text.parseDoubleOrZero())
                is TemplateParams.MobileRefillParams -> it.copy(amount = text.parseDoubleOrZero())
                is TemplateParams.P2PParams -> it.copy(amount = text.parseDoubleOrZero())
                is TemplateParams.TransferParams -> it.copy(amount = text.parseDoubleOrZero())
                is TemplateParams.OtherCardTopup -> it.copy(amount = text.parseDoubleOrZero())
                is TemplateParams.UtilitiesParams -> it.copy(amount = text.parseDoubleOrZero())
                is TemplateParams.MobileP2PParams -> it.copy(amount = text.parseDoubleOrZero())
            }
            // Setting value replaces the whole template, and observers are notified of the new
            // amount.
            templateLiveData.value = templateLiveData.value?.copy(params = params)
        }
    }
}
