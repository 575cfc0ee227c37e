/*
 * Handles a pick from the autocomplete list: it stores the chosen value under the pair's key in
 * the form's view model, shows the name in the field, then pops the list screen.
 */
package com.bank

import android.widget.EditText
import com.bank.domain.model.utilities.AutocompleteValue

class AutocompleteSelectionCallback(
    private val onValueSelected: AutocompleteFormFragment,
    private val keyValue: Pair<String, List<AutocompleteValue>>,
    private val etAutocomplete: EditText,
    private val listFragment: AutocompleteListFragment,
) : AutocompleteListFragment.OnValueSelectedListener {
    override fun onValueSelected(name: String, value: String) {
        onValueSelected.viewModel
            .setAutocompleteValue(keyValue.first, value)
        etAutocomplete.setText(name)
        listFragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
