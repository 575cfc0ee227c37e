/*
 * On a long press, copies the value text to the clipboard, then shows a message naming the label
 * and vibrates with the copy pattern. It returns true so the event counts as handled.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyInfoLongClickListener6(
    val binding: SendRequisitesBinding,
    val presenter: RequisitesFragment
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val copyAccountText = binding.tvValue.text.toString()
        CurrencyFormatter.copyToClipboard(copyAccountText, presenter.requireActivity())
        val recipientName = binding.tvLabel.text
        val message = presenter.getString(R.string.copy_info_to_buffer_text, recipientName)
        presenter.showMessage(message)
        presenter.vibrate(VibrationPattern.COPY)
        return true
    }
}
