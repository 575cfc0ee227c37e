/*
 * Handles a tap on a PDF file entry in the list. The tap disables the view and, if the file has a
 * URL, replaces the list fragment with a signature PDF screen. That screen's button colour and
 * corner radius come from the list fragment's EXTRA_DESIGN argument. FileClickRunnable re-enables
 * the view 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

class FileClickListener(
    private val file: FilesDomain,
    private val fragment: PdfDocsListFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disableClick(view)
        // A file without a URL opens nothing, but the view is still scheduled to be re-enabled
        // below.
        file.url?.let { url ->
            fragment.replaceWithLeftAnimation(
                SignaturePdfFragment.newInstance(
                    pdfUrl = url,
                    title = file.title,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = fragment.arguments?.getParcelable<Design>("EXTRA_DESIGN")?.buttonColor,
                        buttonCornerRadius = fragment.arguments?.getParcelable<Design>("EXTRA_DESIGN")?.buttonCornerRadius
                    )
                ).apply {
                    // Back on the PDF screen returns to the list fragment it replaced.
                    backListener = SignaturePdfFragment.BackListener {
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            )
        }
        // This runs whether or not a screen was opened, so the disabled view is always scheduled
        // to be re-enabled.
        view.postDelayed(FileClickRunnable(view), 400)
    }

    class FileClickRunnable(private val view: View) : Runnable {
        override fun run() {
            ViewUtils.enableClick(view)
        }
    }
}
