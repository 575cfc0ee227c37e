/*
 * Builds a square frame path from four overlapping clockwise rectangles, each band a fifth of the
 * side thick.
 */
package com.bank

import android.graphics.Path

object BorderPathShape : PathShape {
    override fun createPath(size: Float, neighbors: NeighborInfo): Path = Path().apply {
        // Size 50 gives bands 0–10 and 40–50.
        val offset = size / 5f
        // Horizontal lines
        addRect(0f, 0f, size, offset, Path.Direction.CW)
        addRect(0f, size - offset, size, size, Path.Direction.CW)
        // Vertical lines
        addRect(0f, 0f, offset, size, Path.Direction.CW)
        addRect(size - offset, 0f, size, size, Path.Direction.CW)
    }
}
