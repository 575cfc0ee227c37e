/*
 * Text watcher that stores the field's text in the payment view model, keyed by the document's
 * fieldtype, after every edit.
 */
package com.bank

import android.text.Editable
import android.text.TextWatcher
import com.bank.domain.model.iban.DocumentsInfo

class DocumentFieldTextWatcher(
    private val viewModel: PutIbanFragment,
    private val documentsInfo: DocumentsInfo
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable is stored as the text "null".
        viewModel.paymentViewModel.putField(documentsInfo.fieldtype, editable.toString())
    }
}
