/*
 * Long-press handler that copies the value view's text to the clipboard, shows a message naming
 * the title view's text, then vibrates with the copy pattern.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R

class CopyInfoLongClickListener2(val binding: FragmentBindingHolder, val fragment: InfoFragment) : View.OnLongClickListener {
    public override fun onLongClick(v: View?): Boolean {
        BankUtils.copyToClipboard(binding.valueView.text.toString(), fragment.requireActivity())
        fragment.showMessage(fragment.getString(R.string.copy_info_to_buffer_text, binding.titleView.text))
        fragment.vibrate(VibrationPattern.COPY)
        // Returning true marks the long click as consumed.
        return true
    }
}
