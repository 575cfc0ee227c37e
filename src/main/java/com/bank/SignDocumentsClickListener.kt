/*
 * On click, asks the re-identification activity's view model to sign documents for the current
 * screen's order, disabling the view for 400 ms.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.reidentification.SignDocuments

class SignDocumentsClickListener(
    private val holder: SignDocumentFragment,
): View.OnClickListener {
    override fun onClick(v: View) {
        v.disable()
        // With no document state nothing is signed, but the view is still disabled and re-enabled.
        holder.documentState?.let {
            (it.activity as ReIdentificationActivity).viewModel
                .signDocumentState((it.screen as SignDocuments).orderId ?: "")
        }
        v.postDelayed({ v.enable() }, 400)
    }
}
