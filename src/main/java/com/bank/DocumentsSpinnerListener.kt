/*
 * Rebuilds a form of document fields each time a document is picked in a spinner. The chosen
 * document is stored on the fragment's payment view model and the container is cleared. One text
 * input is then inflated per field, prefilled from the view model's fieldValues by field type and
 * watched by a DocumentsTextWatcher. Number-type fields get a numeric keyboard.
 */
package com.bank

import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.bank.domain.model.iban.Documents
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R

class DocumentsSpinnerListener(
    private val documents: List<Documents>?,
    private val fragment: PutIbanFragment,
    private val container: LinearLayout
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A null documents list skips the update, and position must be in range because get throws
        // otherwise.
        documents?.get(position)?.let { document ->
            fragment.paymentViewModel.documents = document
            val data = document.data
            // Clearing first stops fields from an earlier choice from piling up.
            container.removeAllViews()

            data.forEach { field ->
                val v = fragment.layoutInflater.inflate(
                    R.layout.layout_iban_fact_receiver_doc_item,
                    container, false
                )
                val tiLayout = v.findViewById<TextInputLayout>(R.id.tiLayout)
                tiLayout.tag = field.fieldtype
                tiLayout.hint = field.name
                tiLayout.editText?.setText(
                    fragment.paymentViewModel.fieldValues.value?.get(field.fieldtype) ?: ""
                )
                tiLayout.editText?.addTextChangedListener(
                    DocumentsTextWatcher(fragment, field, 1)
                )
                // Any other field type keeps the input type set by the layout.
                when (field.fieldtype) {
                    "IIN_NUMBER",
                    "ID_CARD_NUMBER",
                    "PASPORT_NUMBER" ->
                        tiLayout.editText?.inputType = InputType.TYPE_CLASS_NUMBER

                    "PASPORT_SERIE" ->
                        tiLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT
                }
                container.addView(v)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
