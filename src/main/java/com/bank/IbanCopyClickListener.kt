package com.bank

import android.view.View
import com.rebbix.telviro.R

class IbanCopyClickListener(private val viewModel: CreditRequisitesFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val textToCopy = viewModel.requireActivity().getString(
            R.string.send_requisites_screen_buffer_text,
            CurrencyFormatter.number2620(viewModel.customerCredit?.iban2620 ?: "")
        )
        viewModel.showMessage(textToCopy)
        viewModel.vibrate(VibrationType.COPY)
        // Returning true consumes the long press so no further handling follows.
        return true
    }
}
