/*
 * Rebuilds the utility payment form when the user picks an account type in the autocomplete
 * dialog. It resets the view model's field state, replaces the container's views with one input
 * per field in index order and closes the dialog. Plain fields send debounced text to the view
 * model through jobs kept in fieldJobs. The next selection cancels those jobs, so only the current
 * form's fields report changes.
 */
package com.bank

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.utilities.UtilityAccountFieldSet
import com.bank.domain.model.utilities.UtilityInputType
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UtilityFieldsRenderer(
    private val nameView: EditText,
    private val fragment: PutIbanFragment,
    private val fieldSets: List<UtilityAccountFieldSet>,
    private val rootView: View,
    private val hostFragment: AutocompleteSelectionDialog
) : AutocompleteSelectionDialog.ValueSelectionCallback {
    private val fieldJobs = mutableListOf<Job>()

    override fun onTypeSelected(name: String, value: String) {
        nameView.setText(name)
        fragment.binding.selectedValueInput.setText(null)
        // first() throws NoSuchElementException if no field set has the selected code.
        val set = fieldSets.first { it.code == value }
        // Cancelling the previous form's text jobs before removing its views stops old fields from
        // updating the view model.
        fieldJobs.forEach { it.cancel() }
        fieldJobs.clear()
        rootView.findViewById<ViewGroup>(R.id.llEmbeddedContainer).removeAllViews()
        // Every field of the new set starts with a null value, keyed by its code, replacing the
        // previous set's map.
        fragment.paymentViewModel.ibanState.value = FieldsState(
            set.code,
            set.fields.map { it.code }.associateWith { null }.toMap()
        )
        // Sorting by index fixes the order in which views are added to the container.
        fragment.utilityFields = set.fields.sortedBy { it.index }
        fragment.utilityFields.forEach { field ->
            val container = rootView.findViewById<ViewGroup>(R.id.llEmbeddedContainer)
            val autoComplete = field.autoComplete
            if (autoComplete != null) {
                val autoCompleteView = fragment.layoutInflater.inflate(
                    R.layout.layout_autocomplete_with_container, fragment.binding.autocompleteRoot, false
                )
                autoCompleteView.tag = field.code
                autoCompleteView.findViewById<TextInputLayout>(R.id.tilAutocomplete).apply {
                    applyBoxStrokeColor(fragment.design?.baseColor)
                    // Each '|' becomes a line break and each '*' or '^' becomes a space, so
                    // "Card|number*" becomes "Card" over "number ".
                    hint = field.description
                        .replace("|", "\n")
                        .replace("*", " ")
                        .replace("^", " ")
                    container.addView(autoCompleteView)
                }
                // Autocomplete fields get their options from the view model, keyed by the field
                // code, instead of sending typed text.
                fragment.paymentViewModel.loadAutoComplete(autoComplete.id, field.code)
            } else {
                val fieldView = fragment.layoutInflater.inflate(
                    R.layout.layout_iban_fact_receiver_doc_item, container, false
                )
                fieldView.tag = field.code
                fieldView.findViewById<TextInputLayout>(R.id.tiLayout).apply {
                    applyBoxStrokeColor(fragment.design?.baseColor)
                    tag = field.code
                    hint = field.description
                        .replace("|", "\n")
                        .replace("*", " ")
                        .replace("^", " ")
                    val tiEditText = editText
                    tiEditText?.let {
                        // Text is sent only after 400 ms without a change, and null text is
                        // skipped. The job is tied to the fragment's lifecycle and kept for
                        // cancellation.
                        it.getTextChangeFlowInstance().debounce(400).onEach { text ->
                            text?.let { text ->
                                fragment.paymentViewModel.updateUtilityField(
                                    field.code, text
                                )
                            }
                        }.launchIn(fragment.lifecycleScope).also { job -> fieldJobs.add(job) }
                        // Formats not listed here keep the input type set by the layout.
                        when (field.format) {
                            UtilityInputType.Number -> {
                                tiEditText.inputType = InputType.TYPE_CLASS_NUMBER
                            }
                            UtilityInputType.Phone -> {
                                tiEditText.inputType = InputType.TYPE_CLASS_PHONE
                            }
                            UtilityInputType.Card -> {
                                tiEditText.inputType =
                                    InputType.TYPE_NUMBER_FLAG_SIGNED.or(InputType.TYPE_CLASS_NUMBER)
                            }
                            else -> {}
                        }
                    }
                    container.addView(fieldView)
                }
            }
        }
        // Popping the back stack closes the dialog once the new form is built.
        hostFragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
