/*
 * Models a dimension as either undefined or a strictly positive pixel count that is compared by
 * value.
 */
package com.bank

import androidx.annotation.Px

sealed class Dimension2 {
    object Undefined : Dimension2() {
        override fun toString(): String = "Dimension.Undefined"
    }

    class Pixels(@Px val px: Int) : Dimension2() {
        init {
            // A zero or negative px throws IllegalArgumentException when the object is built.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean = this === other || (other is Pixels && px == other.px)

        override fun hashCode(): Int = px

        override fun toString(): String = "$px"
    }
}
