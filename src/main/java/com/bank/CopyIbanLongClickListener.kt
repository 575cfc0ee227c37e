package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.FragmentTextFormatter

class CopyIbanLongClickListener(
    val owner: CreditRequisitesFragment,
) : View.OnLongClickListener {
    override fun onLongClick(onLongClick: View): Boolean {
        val fragment = owner
        val bankUtils = BankUtils.Companion
        val customerCredit = fragment.customerCredit
        // With no credit loaded, an empty IBAN is passed to the formatter.
        val iban = customerCredit?.ibanLoanPayment ?: ""
        val message = FragmentTextFormatter.getFragmentStringWithContext(
            fragment,
            "requireActivity(...)",
            bankUtils,
            iban,
            R.string.send_requisites_screen_buffer_text,
        )
        fragment.showMessage(message)
        fragment.vibrate(ClickEventType.COPY)
        // Returning true consumes the long click, so no ordinary click follows it.
        return true
    }
}
