/*
 * Callback for an autocomplete dialog: on a pick it stores the raw value in the fragment's view
 * model under fieldKey, shows the display name in the field, then closes the dialog with a back
 * press.
 */
package com.bank

import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.rebbix.telviro.R

class AutocompleteResultListener(
    val fragment: UtilityFieldsFragment,
    val fieldKey: String,
    val container: LinearLayout?,
    val host: AutocompleteSelectionDialog
) : AutocompleteSelectionDialog.ValueSelectionCallback {
    override fun onValueSelected(name: String, value: String) {
        fragment.fieldsViewModel.setFieldValue(fieldKey, value)
        // A null container still updates the view model, but no text is shown.
        container?.findViewById<TextInputEditText>(R.id.tieAutocompleteValueField)?.setText(name)
        host.requireActivity().onBackPressed()
    }
}
