/*
 * Declares a builder that makes a Path from a width and neighbour information.
 */
package com.bank

import android.graphics.Path

interface PathProvider2 {

    fun createPath(width: Float, neighbors: NeighborInfo): Path
}
