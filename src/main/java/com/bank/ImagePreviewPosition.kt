package com.bank

/**
 * The edge a swipe-to-close panel (MKSliderPanel) is pulled from: TOP pulls the content down,
 * BOTTOM pulls it up.
 */
enum class ImagePreviewPosition {
    TOP,
    BOTTOM
}
