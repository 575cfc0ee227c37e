/*
 * Builds square paths for a given size. AsPixelShape draws a 7×7 grid whose outer ring is dark:
 * each dark cell is drawn by the supplied pixel shape and offset to the cell's position.
 * EmptyPathShape returns nothing drawn, and FrameShape draws the same ring as four solid strips.
 */
package com.bank

import android.graphics.Path

interface PathShape : PathProvider2 {
    data class AsPixelShape(
        private val pixelShape: PathProvider,
    ) : PathShape {
        override fun createPath(pathSize: Float, neighbors: NeighborInfo): Path {
            val path = Path()
            // Seven cells per side; only the outer ring is dark, giving 24 dark cells around a 5×5
            // background.
            val size = 7
            val grid = GridFactory.create(ByteGrid(size, size))
            for (x in 0 until size) {
                for (y in 0 until size) {
                    grid.set(
                        x = x,
                        y = y,
                        cell =
                            if ((x == 0) || (y == 0) || (x == size - 1) || (y == size - 1)) {
                                NeighborGrid.Cell.DarkPixel
                            } else {
                                NeighborGrid.Cell.Background
                            },
                    )
                }
            }
            for (x in 0 until size) {
                for (y in 0 until size) {
                    if (grid.get(x, y) != NeighborGrid.Cell.DarkPixel) continue
                    // Example: a pathSize of 70 gives 10-unit pixels, so the cell at x=6, y=0 is
                    // placed at offset (60, 0).
                    val pixelSize = pathSize / size
                    // Neighbour info is read from the completed grid, which is why every cell is
                    // set in the first loop before any drawing starts.
                    val neighbor = NeighborFactory.create(grid, x, y)
                    val pixelPath = pixelShape.createPath(pixelSize, neighbor)
                    path.addPath(pixelPath, pixelSize * x, pixelSize * y)
                }
            }
            return path
        }
    }

    object EmptyPathShape : PathShape {
        override fun createPath(pathSize: Float, neighbors: NeighborInfo): Path {
            return Path()
        }
    }

    object FrameShape : PathShape {
        override fun createPath(pathSize: Float, neighbors: NeighborInfo): Path {
            val path = Path()
            // The border is one seventh of the size, the same as one ring cell in AsPixelShape; a
            // pathSize of 70 gives four 10-wide strips. The strips overlap at the corners, and
            // because all are clockwise the overlaps stay filled under the default winding fill.
            val borderSize = pathSize / 7

            // Верхняя часть
            path.addRect(
                0f,
                0f,
                pathSize,
                borderSize,
                Path.Direction.CW,
            )

            // Левая часть
            path.addRect(
                0f,
                0f,
                borderSize,
                pathSize,
                Path.Direction.CW,
            )

            // Правая часть
            path.addRect(
                pathSize - borderSize,
                0f,
                pathSize,
                pathSize,
                Path.Direction.CW,
            )

            // Нижняя часть
            path.addRect(
                0f,
                pathSize - borderSize,
                pathSize,
                pathSize,
                Path.Direction.CW,
            )
            return path
        }
    }
}
