/*
 * Text watcher whose behavior is chosen by mode. The before-change and on-change callbacks
 * dispatch by mode to handlers with empty bodies, so all the work happens in afterTextChanged.
 * Mode 0 clears the error on tilLiveCorpNumber after each edit. Any other mode checks the text
 * against the fragment's house-number pattern, sets or clears the tilDigits error, and then
 * refreshes the next button.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import com.rebbix.telviro.R

class InputValidationWatcher(
    val mode: Int,
    val binding: ViewBinding,
    val target: BaseFragment2
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) { 0 -> beforeChangeRange(start, count, after, s); 1 -> replaceRange(start, count, after, s); }
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) { 0 -> countChangeRange(start, before, count, s); 1 -> commitChangeRange(start, before, count, s); }
    }
    private fun beforeChangeRange(f: Int, b: Int, c: Int, s: CharSequence?) {}
    private fun countChangeRange(f: Int, b: Int, c: Int, s: CharSequence?) {}
    private fun replaceRange(f: Int, b: Int, c: Int, s: CharSequence?) {}
    private fun commitChangeRange(f: Int, b: Int, c: Int, s: CharSequence?) {}

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            // Mode 0 requires binding to be a FragmentPersonalInfoAddressFormBinding; any other
            // binding type makes this cast throw.
            0 -> { val tilLiveCorpNumber = (binding as FragmentPersonalInfoAddressFormBinding).tilLiveCorpNumber; tilLiveCorpNumber.error = null; tilLiveCorpNumber.isErrorEnabled = false }
            else -> {
                // Modes other than 0 require target to be an OpenCreditCardAddressFormFragment and
                // binding to be an AddressFormBinding, or these casts throw.
                val fragment = target as OpenCreditCardAddressFormFragment
                // matches() requires the whole text to fit the pattern, not just part of it. A
                // null Editable becomes the string "null" here.
                val matches = fragment.houseNumberPattern.matcher(s.toString()).matches()
                val formBinding = binding as AddressFormBinding
                if (!matches) { formBinding.tilDigits.error = fragment.getString(R.string.auth_pers_info_invalid_digit) }
                else { formBinding.tilDigits.error = null }
                // Runs on every edit, whether or not the text matched.
                fragment.updateNextButtonState(fragment)
            }
        }
    }
}
