package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyRequisitesClickListener(
    @JvmField val fragment: CreditRequisitesFragment
) : View.OnLongClickListener {
    /**
     * Long press shows the early-payment notes inserted into the copy text, with empty text when
     * there is no credit, then vibrates; returning true consumes the event.
     */
    override fun onLongClick(view: View): Boolean {
        fragment.showMessage(
            fragment.getFragmentStringWithContext(
                BankUtils,
                fragment.customerCredit?.payNotesEarly ?: "",
                R.string.send_requisites_screen_buffer_text,
            ),
        )
        vibrate(fragment, ClickEventType.COPY)
        return true
    }
}
