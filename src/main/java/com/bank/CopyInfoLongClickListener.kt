package com.bank

import android.view.View
import com.rebbix.telviro.R

/**
 * Long-click listener that copies the value text to the clipboard and shows a confirmation message.
 */
class CopyInfoLongClickListener(
    val binding: FragmentBindingHolder,
    val fragment: InfoFragment
) : View.OnLongClickListener {

    /**
     * Returning true consumes the long click. The message names the row title, then a copy
     * vibration plays.
     */
    override fun onLongClick(v: View?): Boolean {
        val textToCopy = binding.valueText.getText().toString()
        val activity = fragment.requireActivity()
        CurrencyFormatter.copyToClipboard(textToCopy, activity)

        val providerTitle = binding.titleText.getText()
        val message = fragment.getString(R.string.copy_info_to_buffer_text, providerTitle)
        fragment.showMessage(message)

        BottomSheetHelper.vibrate(fragment, VibrationPattern.COPY)

        return true
    }
}
