/*
 * Handles a choice made in a bottom sheet and then dismisses that sheet. With kind 2, the value
 * must be a Documents: its name fills the recipient field, and its data builds the document fields
 * of a PutIbanFragment. Any other kind treats the value as an Account and shows it through an
 * EarlyTerminationDepositFragment. In both cases second must be a BottomSheetDialog, or the cast
 * throws.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.iban.Documents

/**
 * One listener serves two callbacks. kind picks the branch and fixes what first and second must
 * hold.
 */
class DocumentClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                val documents = value as Documents
                val fragment = first as PutIbanFragment
                fragment.binding.etDocActualRecipient.setText(documents.name)
                fragment.selectedDocuments = documents
                fragment.buildDocumentFields(documents.data)
                (second as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                return Unit
            }
            else -> {
                val account = value as Account
                (first as EarlyTerminationDepositFragment).showCardInfo(account)
                (second as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                return Unit
            }
        }
    }
}
