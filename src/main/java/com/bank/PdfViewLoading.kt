package com.bank

import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import java.io.File

/** Opens the downloaded PDF at [path]; a null path (no file yet) leaves the view empty. */
fun PdfView.loadFromPath(path: String?) {
    path?.let { openDocument(File(it)) }
}
