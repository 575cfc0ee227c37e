/*
 * TextWatcher whose behaviour depends on kind. Kind 0 clears the street-type field error after
 * each edit. Any other kind clears the form's error text on some changes and marks the fragment's
 * error as shown. beforeTextChanged does nothing.
 */
package com.bank

import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import android.text.Editable
import android.text.TextWatcher

class InputTextWatcher(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?
) : TextWatcher {
  override fun afterTextChanged(s: Editable) {
    when (kind) {
      0 -> {
        val tilLiveStreetType = (argument as FragmentPersonalInfoAddressFormBinding).tilLiveStreetType
        tilLiveStreetType.error = null
        tilLiveStreetType.isErrorEnabled = false
      }
      else -> {}
    }
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    @Suppress("UNUSED_VARIABLE")
    val currentKind = kind
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    when (kind) {
      0 -> {}
      else -> {
        // The error text is cleared when no characters were inserted or the change starts at
        // position 0. For example, deleting one character gives count 0.
        if (count == 0 || start == 0) {
          (target as PersonalInfoEditTextFormBinding).tvError.text = ""
        }
        (argument as EditTextFormFragment).hasShownError = true
      }
    }
  }
}
