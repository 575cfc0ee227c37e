/*
 * Runnable that picks its action by kind. Kind 1 applies the edited maximum price to a price
 * preview layout. Kind 4 turns an edit-text form into a numeric field with a visible pattern
 * label. Any other kind does nothing. target and argument are cast to the types each kind expects,
 * so a mismatched pair throws ClassCastException.
 */
package com.bank

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import ua.telviro.ui.products.filter.updated.view.preview.price.FilterPricePreviewLayoutUpdated
import ua.telviro.ui.products.filter.updated.view.preview.price.`FilterPricePreviewLayoutUpdated$priceMaxTextWatcher$1`

class DispatchRunnable4(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val argument: Any?
) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      1 -> `FilterPricePreviewLayoutUpdated$priceMaxTextWatcher$1`.applyMaxPrice(
        target as FilterPricePreviewLayoutUpdated, argument as Editable?
      )
      4 -> {
        val fragment = target as EditTextFormFragment
        // The views are changed only while the fragment is added and not detached.
        if (fragment.isAdded && !fragment.isDetached) {
          val binding = argument as PersonalInfoEditTextFormBinding
          binding.tvPattern.show()
          binding.tvPattern.text = "\u0414\u0414.\u041c\u041c.\u0420\u0420\u0420\u0420"
          val input = binding.etValue
          input.gravity = Gravity.START
          // Caps the entry at 10 characters, and the next line sets a number-only input type.
          input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
          input.inputType = InputType.TYPE_CLASS_NUMBER
          binding.clInputContainer.updateLayoutParams<ViewGroup.LayoutParams> { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
      }
    }
  }
}
