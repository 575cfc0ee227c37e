package com.bank

import android.view.View
import com.rebbix.telviro.R

class RequisitesCopyListener2(
    val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {

    /**
     * Always returns true so the long press is consumed and no click fires after it.
     */
    override fun onLongClick(v: View): Boolean {
        val fragment = fragment

        val bankBind = fragment.profile?.bankBind
        // With no bank binding the message is built with an empty tax id, never null.
        val card = bankBind?.taxId ?: ""
        fragment.showMessage(fragment.getString(R.string.send_requisites_screen_buffer_text, card))

        fragment.vibrate(ClickEventType.COPY)
        return true
    }

}
