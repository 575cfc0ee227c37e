/*
 * Reacts only after the text changes: type 0 refreshes the next button of the address form, and
 * any other type shows the clear-search icon while the text is non-empty.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val target: Any?, val type: Int) : TextWatcher {

    /**
     * The before-change and on-change callbacks do nothing for any type.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            else -> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                (target as OpenCreditCardAddressFormFragment).let { it.updateNextButtonState(it) }
            }
            else -> {
                ViewUtils.setVisible((target as FragmentTemplatesListNewDesignBinding).ivClearSearch, s.toString().isNotEmpty())
            }
        }
    }
}
