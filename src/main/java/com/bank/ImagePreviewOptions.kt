package com.bank

import android.graphics.Color

/**
 * Settings of a swipe-to-close panel (ua.telviro.ui.view.MKSliderPanel), made with
 * ImagePreviewOptions.Builder().options and then set field by field.
 */
class ImagePreviewOptions {

    /** The edge the content is pulled from. */
    var position: ImagePreviewPosition = ImagePreviewPosition.TOP

    /** Touch sensitivity of the drag; above 1 starts a drag after a shorter move. */
    var sensitivity: Float = 1.0f

    /** The colour drawn behind the content while it is pulled away; transparent draws nothing. */
    var scrimColor: Int = Color.TRANSPARENT

    /** The scrim's alpha (0..1) while the content is in place; it fades to 0 as the content leaves. */
    var scrimStartAlpha: Float = 0.8f

    /** A release faster than this (px per second) towards the far edge closes the panel. */
    var velocityThreshold: Float = 5f

    /** A release past this part of the panel's height (0..1) closes the panel. */
    var distanceThreshold: Float = 0.25f

    /** Whether a drag may only start near the pulled edge. */
    var edgeOnly: Boolean = false

    /** With edgeOnly, the part of the panel's height (0..1) next to the edge where a drag may start. */
    var edgeSize: Float = 0.18f

    /** How far (px) the finger must move towards the far edge before the content follows; below 0 the system touch slop. */
    var minDistance: Int = -1

    /** Once the content is pulled past this part of the height (0..1) the panel closes without waiting for the release; 0 never. */
    var closeThreshold: Float = 0f

    class Builder {
        val options = ImagePreviewOptions()
    }
}
