package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.auth.FilesData
import com.rebbix.telviro.R

/**
 * One Runnable type serves several posted tasks; action picks the branch and target must be the
 * exact type that branch casts to, or run throws ClassCastException.
 */
class DispatchRunnable(
    val target: Any,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            1  -> (target as PasswordBinding).scrollView.fullScroll(View.FOCUS_DOWN)

            7  -> {
                val fragment = target as PdfDocsListFragment2
                if (fragment.isProcessing) {
                    // Signing failed: show the error dialog instead of passing the certificates on
                    val message = fragment.getString(R.string.pdf_docs_sing_error)
                    fragment.showErrorDialog(
                        designInfo = fragment.getDesignInfo(), message = message,
                        onClose = { CloseErrorAction(fragment, 13)() }
                    )
                } else {
                    val callback = fragment.navigator
                    if (callback != null) {
                        // Certificates go to the view model only when a navigator is set; with a
                        // null navigator the result is dropped silently.
                        val certificates: ArrayList<FilesData> = fragment.certificates
                        val viewModel: AuthViewModel = (callback.owner as AuthFragment).viewModel
                        viewModel.submitCertificates(certificates)
                    }
                }
            }
        }
    }
}
