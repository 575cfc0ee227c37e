/*
 * On a long press, copies the tax id from the profile's bank binding to the clipboard, shows it in
 * a message and vibrates.
 */
package com.bank

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rebbix.telviro.R

class RequisitesCopyListener2(
    val fragment: SendCreditRequisitesFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {

        val bankBind = fragment.profile?.bankBind
        val card = bankBind?.taxId ?: ""
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("taxId", card))
        fragment.showMessage(fragment.getString(R.string.send_requisites_screen_buffer_text, card))

        fragment.vibrate(ClickEventType.COPY)
        // Returning true consumes the long press, so no click fires after it.
        return true
    }

}
