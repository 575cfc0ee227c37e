/*
 * Reacts to a checkbox toggle on the IBAN screen. Checking it hides the actual-recipient block and
 * clears the selected document. Unchecking it shows the block and selects the first document.
 */
package com.bank

import android.widget.CompoundButton
import com.bank.domain.model.iban.Documents

class DocumentSelectionListener(
    private val viewModel: PutIbanFragment,
    private val binding: IbanBinding,
    private val documents: List<Documents>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.skipFactReceiverCheck = isChecked
        val layoutActualTextInfo = binding.llActualRecipientInfo
        ViewUtils.setVisible(layoutActualTextInfo, !viewModel.skipFactReceiverCheck)
        if (viewModel.skipFactReceiverCheck) {
            viewModel.selectedDocuments = null
        } else {
            // Expects documents to be non-empty, because an empty list throws
            // IndexOutOfBoundsException here.
            binding.tvRecipientName.text = documents[0].name
            viewModel.selectedDocuments = documents[0]
            viewModel.buildDocumentFields(documents[0].data)
        }
    }
}
