/*
 * Defines a sealed PathProvider whose DefaultPathProvider passes size and neighbor info straight
 * to SquareShape to build the path.
 */
package com.bank

import android.graphics.Path

sealed interface PathProvider : PathProvider2 {
    object DefaultPathProvider : PathProvider {
        private val shape = SquareShape
        override fun createPath(size: Float, neighbors: NeighborInfo): Path {
            return shape.createPath(size, neighbors)
        }
    }
}
