/*
 * On long press, copies the requisite text to the clipboard, shows a message naming the title,
 * vibrates with the COPY type and consumes the event.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyInfoLongClickListener4(
    val binding: SendRequisitesBinding,
    val fragment: RequisitesFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        BankUtils.copyToClipboard(
            text = binding.requisiteText.text.toString(), fragmentActivity = fragment.requireActivity()
        )
        val messageText = fragment.getString(
            R.string.copy_info_to_buffer_text, binding.title.text
        )
        fragment.showMessage(messageText)
        fragment.vibrate(ClickEventType.COPY)
        return true
    }
}
