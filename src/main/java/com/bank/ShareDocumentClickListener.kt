/*
 * Shares the fragment's document file as a PDF through the system chooser when a view is clicked.
 * The view is disabled first and re-enabled by EnableViewRunnable 400 ms later, which blocks
 * repeated taps meanwhile. The file URI comes from FileProvider with the authority formed from the
 * package name plus ".provider". If no activity can take the chooser, a non-null exception message
 * is shown in an error dialog whose close runs a NavigationAction on the fragment.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.bank.creditdnepr.ui_new_design.signremotedocument.SignRemoteDocumentFragment

class ShareDocumentClickListener(private val fragment: SignRemoteDocumentFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"

        // With no documentFile, both the stream URI and the subject extra are null.
        val fileUri = fragment.documentFile?.let { file ->
            FileProvider.getUriForFile(
                fragment.requireContext(),
                fragment.requireContext().packageName + ".provider",
                file
            )
        }
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.documentFile?.name)
        try {
            fragment.startActivity(Intent.createChooser(intent, "Share document"))
        } catch (ex: ActivityNotFoundException) {
            ex.message?.let { fragment.showErrorDialog(message = it, onClose = { NavigationAction(fragment, 27)() }) }
        }
        v.postDelayed(EnableViewRunnable(v), 400)
    }

    class EnableViewRunnable(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }

}
