/*
 * Text watcher switched on type: with 0 it reformats a card date field as two digits, a slash and
 * two digits while typing, and with any other value it validates an address form's room field
 * after each edit. Binding and fragment are cast to the matching classes, so a mismatched pair
 * throws ClassCastException.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

class InputFieldWatcher(
    val type: Int,
    val binding: ViewBinding,
    val fragment: BaseFragment2
 ) : TextWatcher {

     override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

     override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
         when (type) {
             0 -> {
                 binding as CardDateBinding
                 fragment as OtherCardFragment

                 // isCardValid acts as a re-entry guard: it is set true before setText, which
                 // fires this watcher again, and reset after, so the nested call skips formatting.
                 if (!fragment.isCardValid) {
                     if (s != null) {
                         val newPosition = start + count
                         val digitsOnly = s.filter { it.isDigit() }.take(4)
                         val cursorAdjustment = s.take(newPosition).count { !it.isDigit() }
                         // Cursor position counted in digits. Example: s = "12/253" with the 3
                         // typed at index 5 gives newPosition 6 with one slash before it, so 5
                         // digits; digitsOnly keeps "1225" and the text becomes "12/25".
                         var digitsBeforeCursor = newPosition - cursorAdjustment
                         val formattedText = StringBuilder(digitsOnly)
                         val slashPosition = 2

                         // Insert the month/year separator and keep the cursor behind it
                         if (digitsOnly.length > slashPosition) {
                             formattedText.insert(slashPosition, "/")
                             if (digitsBeforeCursor > slashPosition) digitsBeforeCursor++
                         }
                         fragment.isCardValid = true
                         binding.apply {
                             etEnterCardDate.setText(formattedText)
                             // The cursor steps past the inserted slash (5 becomes 6 in the
                             // example) and is then clamped to the text length, here 5.
                             etEnterCardDate.setSelection(if (digitsBeforeCursor > formattedText.length) formattedText.length else digitsBeforeCursor)
                             fragment.isCardValid = false
                             OtherCardFragment.formatMaskedText(fragment, formattedText.toString(), "00/00", tvPatternCardDate)
                         }
                     }
                 }
             }
         }
     }

     override fun afterTextChanged(s: Editable?) {
         when (type) {
             0 -> Unit
             else -> {
                 binding as AddressFormBinding
                 fragment as OpenCreditCardAddressFormFragment

                 // The error under the room field stays while the text fails digitsPattern and is
                 // cleared once it matches.
                 if (!fragment.digitsPattern.matcher(s.toString()).matches()) {
                     binding.tilRoom.error = fragment.getString(R.string.auth_pers_info_invalid_room)
                 } else {
                     binding.tilRoom.error = null
                 }
             }
         }
     }

 }
