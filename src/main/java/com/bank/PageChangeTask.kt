package com.bank

import com.bank.creditdnepr.ui_new_design.pdf.PdfView

/** A runnable that runs one of several posted actions on [target], chosen by [kind]. */
class PageChangeTask(val target: Any?, val kind: Int) : Runnable {

    // The page argument is not used; this always selects the PDF view action.
    constructor(pdfView: PdfView, page: Int) : this(pdfView as Any, 4)

    override fun run() {
        // The kind must match the target's real type; a mismatch throws ClassCastException at run
        // time.
        when (kind) {
            4 -> {
                // Only touches the PdfView class and checks the target; nothing else runs.
                PdfView.PAGE_NONE
                target as PdfView
            }
            else -> throw IllegalArgumentException("No task for kind $kind")
        }
    }
}
