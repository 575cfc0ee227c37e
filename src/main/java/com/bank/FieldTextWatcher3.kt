package com.bank

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher of the contact person's middle name field (kind 0): every edit is checked against
 * the field's pattern (its tag's validation) and stored as the view model's middle name, as the
 * surname and first name watchers do for their fields.
 */
class FieldTextWatcher3(
    val kind: Int,
    val binding: FragmentContactPersonBinding,
    val fragment: ContactPersonFragment2,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val tlMiddleName = binding.tlMiddleName
                if (!ContactPersonFragment2.getPattern(tlMiddleName).matcher(s.toString()).matches())
                    tlMiddleName.error = ContactPersonFragment2.getInvalidMessage(tlMiddleName)
                else
                    tlMiddleName.error = null
                fragment.viewModel.middleName = s.toString()
            }
        }
    }
}
