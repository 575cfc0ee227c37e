/*
 * Holds the settings of a QR code as eight constructor values plus two private fixed fields, and
 * gives the class value-based equality, hashing and text output. Builder creates a default
 * instance of each component, with error correction set to Auto and the code shape to DEFAULT. On
 * Builder, only background and errorCorrectionLevel can be reassigned.
 */
package com.bank

class QrCodeConfig(
    val offset: QrVersion,
    val shapes: QrOutputFormat,
    val codeShape: QrCodeShape,
    val colors: QrPadding,
    val logo: QrLogo,
    val background: QrBackground,
    val errorCorrectionLevel: ErrorCorrectionLevel,
    val highlighting: QrMaskPattern
) {
    private val fourthEyeEnabled: Boolean = false
    private val padding = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeConfig) return false

        // Float.compareTo is used here, which unlike == treats 0f and -0f as different. Padding is
        // fixed at 0f and fourthEyeEnabled at false, so both checks always pass between two
        // instances.
        if (padding.compareTo(other.padding) != 0) return false
        if (offset != other.offset) return false
        if (shapes != other.shapes) return false
        if (codeShape != other.codeShape) return false
        if (colors != other.colors) return false
        if (logo != other.logo) return false
        if (background != other.background) return false
        if (errorCorrectionLevel != other.errorCorrectionLevel) return false
        if (fourthEyeEnabled != other.fourthEyeEnabled) return false
        if (highlighting != other.highlighting) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal configs hash alike. Padding 0f hashes to 0, so
        // the first step gives 31 * 0 + offset.hashCode().
        var result = padding.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + shapes.hashCode()
        result = 31 * result + codeShape.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + errorCorrectionLevel.hashCode()
        result = 31 * result + fourthEyeEnabled.hashCode()
        result = 31 * result + highlighting.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrVectorOptions(padding=$padding, offset=$offset, shapes=$shapes, codeShape=$codeShape, colors=$colors, logo=$logo, background=$background, errorCorrectionLevel=$errorCorrectionLevel, fourthEyeEnabled=$fourthEyeEnabled, highlighting=$highlighting)"
    }

    class Builder {

        val offset = QrVersion()
        val shapes = QrOutputFormat()
        val colors = QrPadding()
        private val logo = QrLogo()

        var background = QrBackground()
        var errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.Auto

        val highlighting = QrMaskPattern()

        val codeShape: QrCodeShape = QrCodeShape.DEFAULT
    }
}
