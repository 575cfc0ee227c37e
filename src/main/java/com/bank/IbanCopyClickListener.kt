/*
 * On a long press, formats the credit's IBAN, puts it on the clipboard, then shows a message built
 * from a string resource around that IBAN and triggers a copy vibration, all through the fragment
 * passed in.
 */
package com.bank

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rebbix.telviro.R

class IbanCopyClickListener(private val viewModel: CreditRequisitesFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A null customerCredit or iban2620 falls back to an empty string before formatting.
        val iban = CurrencyFormatter.number2620(viewModel.customerCredit?.iban2620 ?: "")
        val textToCopy = viewModel.requireActivity().getString(
            R.string.send_requisites_screen_buffer_text,
            iban
        )
        val clipboard = viewModel.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(iban, iban))
        viewModel.showMessage(textToCopy)
        viewModel.vibrate(VibrationType.COPY)
        // Returning true marks the long click as consumed.
        return true
    }
}
