/*
 * Stand-in for the custom-qr-generator library (com.github.alexzhirkevich:custom-qr-generator), which
 * no registry serves: the data a QR code carries, and its error correction level.
 */
package com.github.alexzhirkevich.customqrgenerator

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** What a QR code encodes. */
interface QrData {
    /** The text written into the code. */
    fun encode(): String

    /** Plain text (a link, a payment payload...), encoded as it is. */
    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }
}

/** How much of the code may be covered or damaged and still read; Auto picks by logo. */
enum class QrErrorCorrectionLevel(val level: ErrorCorrectionLevel?) {
    Auto(null),
    Low(ErrorCorrectionLevel.L),
    Medium(ErrorCorrectionLevel.M),
    MediumHigh(ErrorCorrectionLevel.Q),
    High(ErrorCorrectionLevel.H)
}
