/*
 * Square shape whose path is a size-by-size rectangle at the origin; the neighbor info is ignored.
 */
package com.bank

import android.graphics.Path

object SquareShape : PathProvider2 {
    override fun createPath(size: Float, neighbors: NeighborInfo): Path {
        val path = Path()
        path.addRect(0f, 0f, size, size, Path.Direction.CW)
        return path
    }
}
