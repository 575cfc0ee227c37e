/*
 * Handles the sign-documents button. It disables the button, signs the document file bytes with
 * the fragment's certificate and private key, and sends the Base64 signature and certificate to
 * the re-identification view model. The button is re-enabled 400 ms later whether or not signing
 * happened.
 */
package com.bank

import android.util.Base64
import android.view.View
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.reidentification.SignDocuments

class SignDocumentsClickListener2(private val fragment: SignDocumentsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)
        val file = fragment.viewModel.documentFile
        // Without a document file nothing is signed or sent, but the delayed re-enable below still
        // runs.
        if (file != null) {
            val signatureValue = Base64.encodeToString(
                SignatureUtils.sign(file.readBytes(), fragment.certificate, fragment.privateKey),
                Base64.NO_WRAP,
            )
            val publicKey = Base64.encodeToString(fragment.certificate?.encoded, Base64.NO_WRAP)

            // Sending also needs a document state, whose activity must be a
            // ReIdentificationActivity and whose screen must be a SignDocuments.
            fragment.documentState?.let { documentState ->
                val pdfUrl = fragment.pdfUrl
                val viewModel = (documentState.activity as ReIdentificationActivity).reIdentificationViewModel
                val orderId =
                    (documentState.screen as SignDocuments).orderId
                        ?: ""
                viewModel.signDocuments(
                    orderId,
                    1,
                    pdfUrl,
                    publicKey,
                    signatureValue,
                )
            }
        }
        // Re-enable the button after a short delay to prevent double taps
        view.postDelayed(PostClickRunnable(view), 400)
    }
}
