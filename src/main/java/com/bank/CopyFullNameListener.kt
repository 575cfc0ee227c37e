/*
 * Handles a long click on the full name: the last, first and middle names from the fragment's
 * profile are joined with single spaces and formatted into send_requisites_screen_buffer_text. The
 * result is shown as a message and triggers a COPY vibration.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class CopyFullNameListener(val fragment: SendCreditRequisitesFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val fullName = ParcelListWriter.concat(
            fragment.profile?.personalData?.lastName,
            " ",
            fragment.profile?.personalData?.firstName,
            " ",
            fragment.profile?.personalData?.middleName
        )
        val message = DispatchHelper.getFragmentStringWithContext(
            fragment,
            "requireActivity(...)",
            BankUtils.Companion,
            fullName,
            R.string.send_requisites_screen_buffer_text
        )
        fragment.showMessage(message)
        fragment.vibrate(ClickEventType.COPY)
        // Returning true consumes the long click, so no ordinary click follows it.
        return true
    }
}
