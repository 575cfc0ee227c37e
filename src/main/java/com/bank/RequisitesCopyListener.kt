/*
 * Handles a long press on the requisites screen: it builds text from a string resource and the
 * profile's tax id, shows it as a message and gives copy feedback by vibration.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class RequisitesCopyListener(private val fragment: SendCreditRequisitesFragment) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A missing profile, bank binding or tax id falls back to an empty string rather than
        // skipping the message.
        val taxId = fragment.profile?.bankBind?.taxId ?: ""
        val bufferText = DispatchHelper.getFragmentStringWithContext(
            fragment,
            "requireActivity(...)",
            BankUtils.Companion,
            taxId,
            R.string.send_requisites_screen_buffer_text
        )
        fragment.showMessage(bufferText)
        fragment.vibrate(ClickEventType.COPY)
        // Returning true consumes the long press, so no regular click follows it.
        return true
    }
}
