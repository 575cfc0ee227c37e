/*
 * Turns a tap on an autocomplete field into a selection dialog. The view is disabled and the
 * keyboard hidden. The field's autocomplete values become ValueItem entries, and
 * AutocompleteSelectionDialog opens with them, titled by the field name and tinted with the
 * design's base color. An AutocompleteResultListener is attached before the dialog is shown with a
 * left-slide transition.
 */
package com.bank

import android.view.View
import android.widget.LinearLayout
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import com.bank.domain.model.utilities.AutocompleteValue
import com.google.android.material.textfield.TextInputEditText
import com.rebbix.telviro.R

class AutocompleteFieldClickListener(private val fragment: UtilityFieldsFragment, private val layout: LinearLayout, private val autocompleteValues: List<AutocompleteValue>, private val fieldTag: String) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()
        BankUtils.hideKeyboard(fragment.requireContext(), fragment.binding.root)
        // The title comes from the edit text's tag inside this layout, not from fieldTag; the cast
        // throws if that tag is not a String.
        val fieldName = layout.findViewById<TextInputEditText>(R.id.tieAutocompleteValueField)
            .getTag() as String
        val items = arrayListOf<ValueItem>()
        items.addAll(autocompleteValues.map { ValueItem(it.name, it.value) })
        val dialog = AutocompleteSelectionDialog.newInstance(
            fieldName, items,
            BankUtils.parseColorOrNull(fragment.design?.baseColor)
        )
        dialog.listener = AutocompleteResultListener(fragment, fieldTag, layout, dialog)
        fragment.replaceWithLeftAnimation(dialog)
        // Re-enable the field shortly after to block repeated taps
        v?.postDelayed({
            // 400 ms after the tap, the view accepts clicks again.
            v.enable()
        }, 400L)
    }
}
