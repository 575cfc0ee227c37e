package com.bank

import android.view.View
import com.rebbix.telviro.R

/**
 * Copies the shown value to the clipboard on long click and notifies the user.
 */
class CopyInfoLongClickListener3(val binding: SendRequisitesBinding, val fragment: RequisitesFragment) :
    View.OnLongClickListener {

    /**
     * Copies the value text, shows a message naming the label, then vibrates.
     */
    override fun onLongClick(v: View?): Boolean {
        with(binding) {
            CurrencyFormatter.copyToClipboard(
                tvValue.text.toString(), fragment.requireActivity()
            )
            fragment.showMessage(fragment.getString(R.string.copy_info_to_buffer_text, tvLabel.text))
            fragment.vibrate(VibrationPattern.COPY)
        }
        // Returning true consumes the long click so no regular click follows it.
        return true
    }
}
