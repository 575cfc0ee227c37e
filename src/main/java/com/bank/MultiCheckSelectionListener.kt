/*
 * Handles a multicheck pick: trims the selection state to the fields before this one, stores the
 * pick, syncs field values to match, then closes via back press, first launching
 * FillMultiCheckFieldsTask unless the step index matches.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.utilities.MulticheckAutoValue
import com.bank.domain.model.utilities.UtilityAccountField
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

/**
 * Слушатель выбора элемента для мультичека
 */
class MultiCheckSelectionListener(
    val viewModel: UtilityFieldsFragment,
    val utilityField: UtilityAccountField,
    val values: List<MulticheckAutoValue>,
    val stepIndex: Int,
    val fragment: AutocompleteSelectionDialog,
) : AutocompleteSelectionDialog.ValueSelectionCallback {
    override fun onValueSelected(displayText: String, internalValue: String) {
        // first throws NoSuchElementException if no value has this id.
        val selectedValue = values.first {
            it.id == internalValue
        }
        with(viewModel.fieldsViewModel) {
            val currentState = selectedCardState.value
            // Keys keep insertion order, so takeWhile keeps only fields before this one: with keys
            // A, B, C and B chosen, A stays, B gets the new value and C is dropped; a null state
            // yields an empty map.
            val fieldsToClear = currentState?.keys
                //clear from first
                ?.takeWhile { it != utilityField.code }
            //clear states
            val newState = (currentState?.let {
                it.filter { entry ->
                    fieldsToClear?.contains(entry.key) == true
                }.toLinkedHashMap()
            } ?: LinkedHashMap())
                .also {
                    //put selected value
                    it[utilityField.code] = selectedValue
                }
            //set
            selectedCardState.value = LinkedHashMap(newState)

            //clear field values
            fieldValues.value = fieldValues.value.toLinkedHashMap().apply {
                // Every existing field key is rewritten, so fields absent from the new state
                // become an empty id with a null name.
                keys.forEach { key ->
                    this[key] = (newState[key]?.id ?: "") to newState[key]?.name
                }
            }
            if (multiCheckSteps?.mapNotNull { it.index }?.pickIndexOrNull() == stepIndex) {
                fragment.requireActivity().onBackPressed()
            } else {
                viewModelScope.launch {
                    FillMultiCheckFieldsTask(this@with)
                }
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
