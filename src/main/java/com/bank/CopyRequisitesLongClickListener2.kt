/*
 * Long-pressing copies the profile's tax id to the clipboard, then shows a confirmation message
 * and vibrates with the copy pattern.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyRequisitesLongClickListener2(
    private val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        with(fragment) {
            // If the profile, bank binding or tax id is missing, an empty string is copied
            // instead.
            BankUtils.copyToClipboard(
                fragmentActivity = requireActivity(),
                text = profile?.bankBind?.taxId.orEmpty()
            )
            showMessage(
                getString(R.string.send_requisites_screen_buffer_text)
            )
            BottomSheetHelper.vibrate(this, VibrationPattern.COPY)
        }
        // Returning true marks the long press as handled.
        return true
    }
}
