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

            5  -> {
                val fragment = target as SelfieCameraFragment
                // The string is read when the task runs, so the fragment must still be attached
                // then.
                val message = fragment.getString(R.string.camera_ready_to_work)
                fragment.showStatus(message, true)
            }

            7  -> {
                val fragment = target as PdfDocsListFragment2
                if (fragment.signFailed) {
                    // Signing failed: show the error dialog instead of passing the certificates on
                    val message = fragment.getString(R.string.pdf_docs_sing_error)
                    Dialogs.showDialog(
                        fragment, null, null, null, null, fragment.dialogTitle(), null, message,
                        DispatchCallback(fragment, 7), 175
                    )
                } else {
                    val callback = fragment.authCallback
                    if (callback != null) {
                        // Certificates go to the view model only when an auth callback is set;
                        // with a null callback the result is dropped silently.
                        val certificates: ArrayList<FilesData> = fragment.certificates
                        val viewModel: AuthViewModel = (callback.fragment as AuthFragment).viewModel
                        viewModel.submitCertificates(certificates)
                    }
                }
            }
        }
    }
}
