package com.bank

import android.view.GestureDetector
import android.view.MotionEvent
import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import kotlin.math.max

/**
 * Drags and flings of a PdfView: a vertical move scrolls the pages, a sideways move pans a zoomed
 * page, and a fling keeps scrolling through the view's scroller.
 */
class GestureListener(private val pdfView: PdfView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        // A touch stops a running fling; returning true lets the scroll and fling events follow.
        pdfView.scroller.forceFinished(true)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The offset stays within 0..max(0, contentHeight - height), as in onDraw.
        val maxScroll = max(0f, pdfView.contentHeight - pdfView.height)
        pdfView.scrollOffset = (pdfView.scrollOffset + distanceY).coerceIn(0f, maxScroll)
        // A page drawn at zoom z is z times the view width, so above base zoom it can be panned by
        // half of the overhang to either side.
        if (pdfView.zoom > pdfView.baseZoom) {
            val overhang = pdfView.width * (pdfView.zoom - 1f) / 2f
            pdfView.horizontalOffset = (pdfView.horizontalOffset - distanceX).coerceIn(-overhang, overhang)
        }
        pdfView.updateVisiblePage()
        pdfView.invalidate()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // onDraw reads the scroller's position on every frame until the fling ends.
        val maxScroll = max(0f, pdfView.contentHeight - pdfView.height).toInt()
        pdfView.scroller.fling(0, pdfView.scrollOffset.toInt(), 0, -velocityY.toInt(), 0, 0, 0, maxScroll)
        pdfView.invalidate()
        return true
    }
}
