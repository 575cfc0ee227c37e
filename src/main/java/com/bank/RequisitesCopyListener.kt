package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.FragmentStrings

class RequisitesCopyListener(private val fragment: SendCreditRequisitesFragment) : View.OnLongClickListener {

    /**
     * A missing profile or tax id gives an empty string in the message rather than skipping the
     * copy feedback.
     */
    override fun onLongClick(v: View): Boolean {
        val taxId = fragment.profile?.bankBind?.taxId ?: ""
        val bufferText = FragmentStrings.getFragmentStringWithContext(
            fragment,
            "requireActivity(...)",
            ResourceProvider,
            taxId,
            R.string.send_requisites_screen_buffer_text
        )
        fragment.showMessage(bufferText)
        fragment.vibrate(VibrationPattern.COPY)
        // Returning true consumes the long click, so no regular click follows.
        return true
    }
}
