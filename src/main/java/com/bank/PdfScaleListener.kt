/*
 * Handles pinch zoom for PdfView. It clamps the zoom between baseZoom and maxZoom and keeps the
 * scroll position at the same share of the content height. At base zoom it also resets the
 * horizontal offset, then redraws.
 */
package com.bank

import android.view.ScaleGestureDetector
import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import kotlin.math.max

class PdfScaleListener(private val pdfView: PdfView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val prevZoom = pdfView.zoom
        // For example, with baseZoom 1 and maxZoom 3, a zoom of 2.9 and a factor of 1.2 give 3.48,
        // which is clamped to 3.
        pdfView.zoom = (pdfView.zoom * detector.scaleFactor)
            .coerceIn(pdfView.baseZoom, pdfView.maxZoom)
        if (pdfView.zoom != prevZoom) {
            if (pdfView.zoom >= pdfView.baseZoom) {
                detector.focusY
                // keep the scroll position at the same share of the recomputed content height
                val contentRatio = pdfView.scrollOffset / max(1f, pdfView.contentHeight)
                pdfView.computeContentHeight()
                pdfView.scrollOffset = contentRatio * pdfView.contentHeight
            }
        }
        if (pdfView.zoom <= pdfView.baseZoom) {
            pdfView.zoom = pdfView.baseZoom
            pdfView.horizontalOffset = 0f
        }
        pdfView.invalidate()
        // Returning true makes the detector measure the next scaleFactor from this event.
        return true
    }
}
