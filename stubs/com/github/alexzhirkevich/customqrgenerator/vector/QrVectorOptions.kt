/*
 * Stand-in for the custom-qr-generator library (com.github.alexzhirkevich:custom-qr-generator), which
 * no registry serves: how QrCodeDrawable draws a code.
 */
package com.github.alexzhirkevich.customqrgenerator.vector

import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo

/** padding is the quiet zone on each side, as a share of the drawable's side. */
class QrVectorOptions(
    val padding: Float,
    val background: QrVectorBackground,
    val logo: QrVectorLogo,
    val errorCorrectionLevel: QrErrorCorrectionLevel
) {
    class Builder {
        private var padding = 0f
        private var background = QrVectorBackground()
        private var logo = QrVectorLogo()
        private var errorCorrectionLevel = QrErrorCorrectionLevel.Auto

        fun padding(padding: Float) = apply { this.padding = padding }
        fun background(background: QrVectorBackground) = apply { this.background = background }
        fun logo(logo: QrVectorLogo) = apply { this.logo = logo }
        fun errorCorrectionLevel(level: QrErrorCorrectionLevel) = apply { errorCorrectionLevel = level }

        fun build() = QrVectorOptions(padding, background, logo, errorCorrectionLevel)
    }
}
