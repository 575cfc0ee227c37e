/*
 * On a long press, copies the profile's bank tax id to the clipboard, shows a message containing
 * it and vibrates. Returning true consumes the press.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

private class RequisitesLongClickListener(
    private val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // A missing profile, bank binding or tax id copies an empty string.
        val l = fragment.profile?.bankBind?.taxId?:""
        BankUtils.copyToClipboard(l, fragment.requireActivity())
        fragment.showMessage(
            fragment.requireActivity().getString(
                R.string.send_requisites_screen_buffer_text,
                l
            )
        )
        BottomSheetHelper.vibrate(fragment, VibrationPattern.COPY)
        return true
    }

}
