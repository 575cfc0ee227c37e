package com.bank

import java.io.File

/**
 * Outcome of downloading a PDF document to show it.
 */
sealed class PdfDownloadState {
    /** The document was saved to [urlFile]. */
    data class DownloadSuccess(val urlFile: File) : PdfDownloadState()

    /** The download failed with [exception]. */
    data class DownloadError(val exception: Exception) : PdfDownloadState()
}
