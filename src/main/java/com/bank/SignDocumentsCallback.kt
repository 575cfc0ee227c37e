package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.cashcredit.CashCreditScreen

/**
 * The cash credit activity's callback for the document-signing screen it opens on a SignDocuments
 * step: it holds the activity, that step and the screen, which the signing's hand-on
 * (DispatchRunnable3 kind 1) reads to send the signed documents for the step's order.
 */
class SignDocumentsCallback(
    val activity: CashCreditActivity,
    val documents: CashCreditScreen,
    val fragment: PdfDocsListFragment
) : CashCreditCallback {

    // step and orderId come from the fragment, not from this screen.
    override fun onContinueClick(step: String, orderId: String) {
        activity.cashCreditViewModel().onConfirmSign(
            step = step,
            orderId = orderId,
        )
    }
}
