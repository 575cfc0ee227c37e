/*
 * Long-press handler that copies the shown card number to the clipboard, shows a confirmation
 * message containing it and vibrates with the copy pattern.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyInfoLongClickListener5(
    private val binding: SendRequisitesBinding,
    private val fragment: CardDetailsActivity
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        ClipboardHelper.copyToClipboard(
            binding.tvCardNumber.text.toString(),
            fragment.requireActivity()
        )
        fragment.showMessage(
            fragment.getString(
                R.string.copy_info_to_buffer_text,
                binding.tvCardNumber.text
            )
        )
        fragment.vibrate(VibrationPattern.COPY)
        // Returning true marks the long press as handled, so no click follows.
        return true
    }

}
