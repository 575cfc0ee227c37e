package com.bank

/**
 * Progress of signing a PDF document and sending the signature.
 */
sealed class PdfSignAndSendState {
    /** Signing or sending is running. */
    object SignAndSendStateIsInProgress : PdfSignAndSendState()

    /** The signed document was sent. */
    object SignAndSendStateSuccess : PdfSignAndSendState()

    /** Signing or sending failed with [exception]. */
    data class SignAndSendStateError(val exception: Exception) : PdfSignAndSendState()
}
