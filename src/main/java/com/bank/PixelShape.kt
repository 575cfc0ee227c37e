/*
 * Supplies Path builders for a cell of a given size: an empty path, a SquareShape delegate, or an
 * adapter that tiles another PathProvider into a 3x3 grid.
 */
package com.bank

import android.graphics.Path

interface PixelShape : PathProvider2 {

    object EmptyPixelShape : PixelShape {
        override fun createPath(size: Float, neighbors: NeighborInfo) = Path()
    }

    data class AsPixelShape(private val pixelShape: PathProvider) : PixelShape {
        override fun createPath(size: Float, neighbors: NeighborInfo): Path {
            // All nine mask cells are set to 1 before the neighbor grid is built from it.
            val mask = ByteGrid(3,3).apply {
                cells.forEach { it.fill(1) }
            }
            val grid = GridFactory.create(mask)
            val path = Path()
            for(row in 0..2)
                for(col in 0..2)
                {
                    val pixelSize = size / 3
                    val pathNeighbors = NeighborFactory.create(grid, row, col)
                    val childPath = this.pixelShape.createPath(pixelSize, pathNeighbors)

                    // Row gives the x offset and col the y offset; with size 30, cell (1,2) lands
                    // at (10,20).
                    path.addPath(childPath, row * pixelSize, col * pixelSize)
                }
            return path
        }
    }

    object DefaultPixelShape : PixelShape {
        private val delegate = SquareShape

        override fun createPath(size: Float, neighbors: NeighborInfo): Path = delegate.createPath(size, neighbors)
    }
}
