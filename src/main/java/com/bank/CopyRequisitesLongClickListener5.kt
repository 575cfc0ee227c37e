/*
 * Long-press handler that copies the credit's payment-notes schedule, then shows a confirmation
 * message and vibrates.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyRequisitesLongClickListener5(private val fragment: SendCreditRequisitesFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        BankUtils.copyToClipboard(
            fragment.customerCredit?.payNotesSchedule.orEmpty(),
            fragment.requireActivity(),
        )
        fragment.showMessage(fragment.getString(R.string.send_requisites_screen_buffer_text))
        fragment.vibrate(VibrationPattern.COPY)
        // Returning true consumes the long press.
        return true
    }
}
