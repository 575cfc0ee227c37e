/*
 * On click, shows a bottom sheet listing the given IBAN documents, and blocks double clicks until
 * the view is re-enabled 400 ms later. The list adapter is stored in the fragment's pendingValue.
 * A DocumentClickListener, which gets the fragment and this dialog, handles item clicks.
 */
package com.bank

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rebbix.telviro.R

class IbanDocumentDialogListener(
    private val fragment: PutIbanFragment,
    private val documents: List<FormResponse.Document>
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.preventDoubleClick(v)

        val context = fragment.requireContext()
        // Inflated without a parent because its root becomes the dialog's content view further
        // down.
        val listDialog = DialogSelectIbanDocumentBinding.inflate(LayoutInflater.from(fragment.requireContext()), null, false)

        val paymentDetailsDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogThemeWhite)
        // The close icon dismisses this sheet through its own listener.
        listDialog.ivClose.setOnClickListener(DialogDismissClickListener(paymentDetailsDialog))

        fragment.pendingValue = DocumentsAdapter(
                            DocumentClickListener(
                                2,
                                fragment,
                                paymentDetailsDialog
                            )
                        )
        listDialog.rvDocuments.adapter = fragment.pendingValue
        // The documents are set after the adapter is attached, and notifyDataSetChanged makes the
        // list draw them.
        fragment.pendingValue?.also {
            it.documents = documents
            it.notifyDataSetChanged()
        }

        val behavior = paymentDetailsDialog.behavior
        behavior.I = false
        behavior.j(true)
        // Cancelable, so a back press or a tap outside also closes the sheet, as well as the close
        // icon.
        paymentDetailsDialog.setCancelable(true)
        paymentDetailsDialog.setContentView(listDialog.root)
        paymentDetailsDialog.show()
        paymentDetailsDialog.setOnDismissListener { }
        paymentDetailsDialog.setOnCancelListener { }

        v.postDelayed({ ViewUtils.allowClick(v) }, 400)
    }
}
