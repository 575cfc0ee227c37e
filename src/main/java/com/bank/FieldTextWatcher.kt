/*
 * One text watcher serves two targets, chosen by kind. With kind 0 it updates an OtherCardFragment
 * after each edit. With any other kind it clears the error on a DocumentsBinding input layout
 * while the user types.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher

class FieldTextWatcher(
    private val target: Any,
    private val kind: Int
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        if (kind != 0) {
            return
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {}
            else -> (target as DocumentsBinding).let { binding ->
                binding.inputLayout.error = null
                binding.inputLayout.isErrorEnabled = false
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> (target as OtherCardFragment).let { view ->
                OtherCardFragment.updateNextButton(view)
                // holderName is set only when the text is exactly three characters long. Any other
                // length keeps the previous value.
                if (editable?.length == 3) {
                    view.holderName = editable.toString()
                }
            }
        }
    }
}
