/*
 * Copies the user's full name from the fragment's profile to the clipboard when the view is
 * long-pressed, then shows a confirmation message and vibrates. The name is built as last, first
 * and middle name, joined by spaces.
 */
package com.bank

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rebbix.telviro.R

class CopyRequisitesLongClickListener(
    private val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean = with(fragment) {
        // Missing profile parts are left out.
        val name = ("${profile?.personalData?.lastName.orEmpty()} " +
            "${profile?.personalData?.firstName.orEmpty()} " +
            "${profile?.personalData?.middleName.orEmpty()}").trim()

        // The formatted string is used only for the on-screen message, while the clipboard
        // receives the bare name.
        val text = requireActivity().getString(
            R.string.send_requisites_screen_buffer_text,
            name
        )

        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The name serves as both the clip label and the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(name, name))

        showMessage(text)

        vibrate(VibrationPattern.COPY)
        // Returning true marks the long click as consumed.
        true
    }
}
