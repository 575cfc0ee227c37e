/*
 * On long click, builds a message from the owner's credit IBAN through a string resource, shows
 * it, and triggers a COPY vibration.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class CopyIbanLongClickListener(
    val owner: SendCreditRequisitesFragment,
) : View.OnLongClickListener {
    override fun onLongClick(onLongClick: View): Boolean {
        val bankUtils = BankUtils.Companion
        val customerCredit = owner.customerCredit
        // A missing credit or IBAN falls back to an empty string instead of null.
        val iban = customerCredit?.ibanLoanPayment ?: ""
        val message = DispatchHelper.getFragmentStringWithContext(
            owner,
            "requireActivity(...)",
            bankUtils,
            iban,
            R.string.send_requisites_screen_buffer_text,
        )
        owner.showMessage(message)
        owner.vibrate(ClickEventType.COPY)
        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true
    }
}
