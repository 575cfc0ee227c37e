/*
 * Watches text edits for one of two fragment owners chosen by tag. For tag 0, each text change in
 * a P2P transfer template regroups the card number field into blocks of four digits split by
 * single spaces, then moves the cursor to the end. For other tags, each finished edit is passed to
 * the payment view model as the value of the field type. beforeTextChanged does nothing for either
 * tag.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment
import com.bank.domain.model.iban.DocumentsInfo
import com.bank.domain.model.templates.TemplateOperationType
import java.util.regex.Pattern

/**
 * tag picks the owner: 0 expects an EditTemplateFragment with FragmentEditTemplateNewDesignBinding, anything else a
 * PutIbanFragment with DocumentsInfo; a mismatch throws on the cast.
 */
class DocumentsTextWatcher(private val owner: BaseFragment2, private val views: Any, val tag: Int) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        when (tag) {
            0 -> {
            }
            else -> {
                // Each finished edit stores the whole current text under the DocumentsInfo field
                // type, so the view model always holds the latest full value.
                with(PutIbanFragment.Companion) {
                    (owner as PutIbanFragment).paymentViewModel.putField((views as DocumentsInfo).fieldtype, p0.toString())
                }
            }
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (tag) {
            0 -> {
                with(EditTemplateFragment.Companion) {
                    // Without a template nothing is reformatted, and only P2P transfer templates
                    // are handled below.
                    val template = (owner as EditTemplateFragment).getTemplate() ?: return
                    when (template.operationType) {
                        TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
                            /*check valid card number*/
                            val pattern = Pattern.compile("^(\\d{4} {1}){0,3}\\d{1,4}$")
                            val binding = views as FragmentEditTemplateNewDesignBinding
                            val inputCardNumber = binding.etTemplateCardNumber.text.toString()
                            if (inputCardNumber.isEmpty()) return
                            // Input already in the pattern's shape, up to three four-digit blocks
                            // each followed by one space and then one to four digits, such as
                            // "1234 5678 90", is left alone. This also ends the nested call that
                            // setText below triggers.
                            if (pattern.matcher(inputCardNumber).matches()) return
                            /*trim*/
                            val cardNumberTrim = inputCardNumber.trim { it <= ' ' }
                            /*replace*/
                            var finalCardNumber = ""
                            var shift = 0
                            // Keeps only digits and dots, so every space and other character is
                            // dropped before regrouping.
                            val clearCardNumber = cardNumberTrim.replace("[^\\d.]".toRegex(), "")
                            // Worked example: "12345678" gives "1234 " at shift 0; at shift 4
                            // endIndex 8 is not below length 8, so "5678" is added with no
                            // trailing space, giving "1234 5678".
                            while (shift < clearCardNumber.length) {
                                val endIndex = shift + 4
                                val part = if (endIndex < clearCardNumber.length) {
                                    clearCardNumber.substring(shift, endIndex) + " "
                                } else {
                                    clearCardNumber.substring(shift)
                                }
                                finalCardNumber += part
                                shift += 4
                            }
                            // Stops when regrouping changes nothing. With more than 16 digits the
                            // pattern above fails, but the grouped text equals the input on the
                            // nested call, so setText cannot recurse without end.
                            if (finalCardNumber == inputCardNumber) return
                            binding.etTemplateCardNumber.setText(finalCardNumber)
                            // Places the cursor after the last character of the regrouped text.
                            binding.etTemplateCardNumber.setSelection(binding.etTemplateCardNumber.text.toString().length)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (tag) {
            0 -> {

            }

            else -> {
            }
        }
    }

}
