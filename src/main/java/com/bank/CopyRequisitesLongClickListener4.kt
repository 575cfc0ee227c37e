/*
 * Handles a long press by showing a message built by DispatchHelper from the
 * R.string.send_requisites_screen_buffer_text resource and the customer credit's payNotesSchedule,
 * then vibrating with the COPY pattern through BottomSheetHelper.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class CopyRequisitesLongClickListener4(
    private val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // A null customerCredit or a null schedule gives an empty string, so the message is still
        // shown.
        fragment.showMessage(
            DispatchHelper.getFragmentStringWithContext(
                fragment,
                "requireActivity(...)",
                BankUtils.Companion,
                fragment.customerCredit?.payNotesSchedule ?: "",
                R.string.send_requisites_screen_buffer_text
            )
        )
        BottomSheetHelper.vibrate(
            fragment = fragment,
            pattern = VibrationPattern.COPY
        )
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
