/*
 * Checks the amount typed on the confirm-amount screen and, if it passes, sends it on as the
 * answer. Spaces are removed before parsing. The amount is range-checked only when the form
 * supplies both minDecimal and maxDecimal; otherwise any text passes. On success the error text is
 * cleared, the stripped amount is written to the navigator owner's fieldValue, and
 * OpenCreditCardMainFragment.putAnswer is called with the string "true".
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.databinding.ConfirmAmountCreditCardBinding
import com.bank.domain.model.opencreditcard.Form
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.rebbix.telviro.R

class OpenCardClickListener3(val fragment: ConfirmAmountCreditCardFragment, val form: Form, val viewHolder: ConfirmAmountCreditCardBinding) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        // Amount outside the form's min/max range shows an error and stops here.
        var amountInvalid = false
        // Example: with min "1000" and max "50000", input "12 500" becomes 12500.0 and passes,
        // while "500" fails the range and "abc" fails via the NumberFormatException branch.
        if (form.maxDecimal != null && form.minDecimal != null) {
            val binding = fragment.binding
            val amount = try {
                java.lang.Double.parseDouble(StringUtils2.replace(binding.etAmount.text.toString(), " ", ""))
            } catch (e: NumberFormatException) {
                null
            }
            // The bounds are parsed on every click; only the parse of the input is inside the try,
            // so a non-numeric min or max throws NumberFormatException here.
            if (amount == null || amount < java.lang.Double.parseDouble(form.minDecimal!!) || amount > java.lang.Double.parseDouble(form.maxDecimal!!)) {
                binding.etAmount.requestFocus()
                // Uses the form's own message when present, otherwise the generic data_not_correct
                // string.
                viewHolder.tvError.text = form.field_invalid_message ?: fragment.getString(R.string.data_not_correct)
                amountInvalid = true
            }
        }
        if (!amountInvalid) {
            viewHolder.tvError.text = ""
            val callback = fragment.navigator
            // With no navigator, a valid click only clears the error text.
            if (callback != null) {
                val amount = StringUtils2.replace(viewHolder.etAmount.text.toString(), " ", "")
                val target = callback.owner
                // The confirmed amount goes out as the field value of the final request.
                target.fieldValue = amount
                OpenCreditCardMainFragment.putAnswer(target, callback.target, true.toString())
            }
        }
        // The view is re-enabled 400 ms later whether or not the amount was valid.
        view.postDelayed(OpenCardClickResetRunnable(view), 400)
    }
}
