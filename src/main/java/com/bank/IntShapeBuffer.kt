/*
 * Allocates a zero-filled float buffer sized to the product of a shape's dimensions, so shape [2,
 * 3, 4] gives size 24.
 */
package com.bank

class IntShapeBuffer {
    @JvmField var data: FloatArray
    @JvmField var size: Int
    @JvmField var shape: IntArray

    constructor(shape: IntArray) {
        this.shape = shape
        size = product(shape)
        data = FloatArray(size)
    }

    companion object {
        /**
         * An empty shape throws, and any zero dimension gives size 0 and an empty buffer.
         */
        fun product(shape: IntArray): Int {
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            return shape.drop(1).fold(shape[0]) { acc, i -> acc * i }
        }
    }
}
